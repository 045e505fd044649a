/*
 * Lays out a linear RecyclerView as a wheel-style picker. A LinearSnapHelper settles the nearest
 * item at the centre, and on each layout and scroll every child is scaled, and optionally faded,
 * by its distance from the centre. When a visible count is set, onMeasure sizes the view to that
 * many items and pads both ends so the first and last items can reach the centre. When scrolling
 * comes to rest, the centred position goes to the selection listener. Instances come from Builder,
 * because the constructor is private.
 */
package com.galroza.tuitui.other;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 选择器布局管理器
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Decides which item is centred, both for snapping and for getCenterPosition.
     */
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    /** RecyclerView 对象 */
    private RecyclerView mRecyclerView;

    /** 父类 RecyclerView 最少可见的条目，一般为奇数 */
    private final int mVisibleCount;

    /** RecyclerView 的方向 */
    private final int mOrientation;

    /** 是否使用透明度效果 */
    private final boolean mAlphaEnable;

    /** 最小缩放比例 */
    private final float mMinScale;

    /** RecyclerView item 选中监听回调 */
    private OnItemSelectedListener mListener;

    private PickerLayoutManager(Context context, int orientation, boolean reverseLayout,
                               int visibleCount, float minScale, boolean alphaEnable) {
        super(context, orientation, reverseLayout);
        mVisibleCount = visibleCount;
        mOrientation = orientation;
        mAlphaEnable = alphaEnable;
        mMinScale = minScale;
    }

    /**
     * Returns 0 both for the first item and when no snap view exists, for example when there are
     * no children.
     */
    public int getCenterPosition() {
        View view = mSnapHelper.findSnapView(this);
        if (view != null) {
            return getPosition(view);
        }
        return 0;
    }

    /**
     * Clipping is turned off so items in the padding set by onMeasure are still drawn. Snapping
     * starts here because it needs the attached view.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mRecyclerView.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // onMeasure and onScrollStateChanged dereference this field, so both rely on the manager
        // being attached.
        mRecyclerView = null;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales the children from their positions before this scroll step, then lets
        // LinearLayoutManager move them and return the distance consumed.
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Skips scaling when there are no visible items, and during the pre-layout pass of item
        // animations.
        if (findFirstVisibleItemPosition() >= 0 && !state.isPreLayout()) {
            if (mOrientation == HORIZONTAL) {
                applyHorizontalScale();
            } else if (mOrientation == VERTICAL) {
                applyVerticalScale();
            }
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // These sizes from the specs and padding are kept when the list is empty or the visible
        // count is 0.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(mRecyclerView));
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(mRecyclerView));
        if (state.getItemCount() != 0 && mVisibleCount != 0) {
            // Only item 0 is measured, so the result assumes that every item has its size.
            View scrap = recycler.getViewForPosition(0);
            measureChild(scrap, widthSpec, heightSpec);
            if (mOrientation == RecyclerView.HORIZONTAL) {
                int itemWidth = scrap.getMeasuredWidth();
                // Example: a visible count of 5 and an item width of 120 give padding (5-1)/2*120
                // = 240 on each side and a width of 600. Integer division makes a count of 4 give
                // padding 120 and a width of 480.
                int space = (mVisibleCount - 1) / 2 * itemWidth;
                mRecyclerView.setPadding(space, 0, space, 0);
                width = itemWidth * mVisibleCount;
            } else if (mOrientation == RecyclerView.VERTICAL) {
                int itemHeight = scrap.getMeasuredHeight();
                int space = (mVisibleCount - 1) / 2 * itemHeight;
                mRecyclerView.setPadding(0, space, 0, space);
                height = itemHeight * mVisibleCount;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Auto-measure applies only with a visible count of 0. Otherwise RecyclerView keeps the size
     * that onMeasure above sets.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return mVisibleCount == 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports the centred position each time the scroll state returns to idle, and only if a
        // listener is set.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            mListener.onItemSelected(mRecyclerView, getCenterPosition());
        }
    }

    /**
     * Example: a width of 600 gives a centre of 300. A child centred at 450 is 150 away, so its
     * fraction is 0.5, and with min scale 0.6 it gets 1 - 0.4*0.5 = 0.8. Distances are clamped to
     * the centre value, so items at or beyond an edge get exactly the min scale.
     */
    private void applyHorizontalScale() {
        // 获取 RecyclerView 的中心点
        float centerPoint = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                // 获取 item 的中心点
                float childCenterPoint = (getDecoratedLeft(view) + getDecoratedRight(view)) / 2f;
                // 记录与中心点的距离
                float distance = centerPoint - childCenterPoint;
                distance = Math.min(centerPoint, Math.abs(distance));
                // 将距离转换成 0~1 之间的缩放比例
                float fraction = distance / centerPoint;
                // 将比例缩放到最小缩放比
                float multiplying = (-1f * (1f - mMinScale) * fraction) + 1f;
                // 将比例乘以原始宽高
                view.setScaleX(multiplying);
                view.setScaleY(multiplying);
                // Alpha uses the same factor, so the centred item is opaque and items at the edges
                // drop to the min scale value.
                if (mAlphaEnable) {
                    view.setAlpha(multiplying);
                }
            }
        }
    }

    /**
     * Same calculation as applyHorizontalScale, but it uses the height and the top and bottom
     * edges.
     */
    private void applyVerticalScale() {
        // 获取 RecyclerView 的中心点
        float centerPoint = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                // 获取 item 的中心点
                float childCenterPoint = (getDecoratedTop(view) + getDecoratedBottom(view)) / 2f;
                // 记录与中心点的距离
                float distance = centerPoint - childCenterPoint;
                distance = Math.min(centerPoint, Math.abs(distance));
                // 将距离转换成 0~1 之间的缩放比例
                float fraction = distance / centerPoint;
                // 将比例缩放到最小缩放比
                float multiplying = (-1f * (1f - mMinScale) * fraction) + 1f;
                // 将比例乘以原始宽高
                view.setScaleX(multiplying);
                view.setScaleY(multiplying);
                if (mAlphaEnable) {
                    view.setAlpha(multiplying);
                }
            }
        }
    }

    /**
     * Defaults: three visible items, vertical orientation, min scale 0.6, alpha on, no reverse
     * layout and no listener.
     */
    public static final class Builder {

        private final Context mContext;

        private int mVisibleCount = 3;

        private int mOrientation = LinearLayoutManager.VERTICAL;

        private float mMinScale = 0.6f;

        private boolean mReverseLayout;

        private boolean mAlphaEnable = true;

        private OnItemSelectedListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置 RecyclerView 需要可见 Item 的数量
         */
        public Builder setVisibleCount(int visibleCount) {
            mVisibleCount = visibleCount;
            return this;
        }

        /**
         * 设置 RecyclerView 的方向
         */
        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        /**
         * 设置 Item 的最小缩小比例
         */
        public Builder setMinScale(float minScale) {
            mMinScale = minScale;
            return this;
        }

        /**
         * 设置是否反向布局
         */
        public Builder setReverseLayout(boolean reverseLayout) {
            mReverseLayout = reverseLayout;
            return this;
        }

        /**
         * 设置 item 是否启用透明度
         */
        public Builder setAlphaEnabled(boolean enable) {
            mAlphaEnable = enable;
            return this;
        }

        /**
         * 设置 RecyclerView item 选中监听
         */
        public Builder setListener(OnItemSelectedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * A null listener is left unset.
         */
        public PickerLayoutManager build() {
            PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(mContext, mOrientation, mReverseLayout,
                    mVisibleCount, mMinScale, mAlphaEnable);
            if (mListener != null) {
                pickerLayoutManager.setOnItemSelectedListener(mListener);
            }
            return pickerLayoutManager;
        }

        /**
         * Builds a new manager on each call and sets it on the RecyclerView, which attaches it and
         * so starts snapping.
         */
        public void into(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(build());
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {

        /**
         * RecyclerView item 被选中回调
         *
         * @param recyclerView  RecyclerView 对象
         * @param position      被选中的下标
         */
        void onItemSelected(RecyclerView recyclerView, int position);
    }
}
