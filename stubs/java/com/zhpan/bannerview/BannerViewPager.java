// Stand-in for BannerViewPager 3.1.x (com.zhpan.bannerview), which no registry serves. Pages through its items
// (looping unless told not to), turns them every 3 s while its host is resumed and no finger is down, draws a dot
// per item and reports a tap with the item's position.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike BannerViewPager, this stub ignores the layout attributes and draws its dots only in fixed
 * white tones. The library reads settings such as interval and looping from bvp_ attributes and
 * lets code set the indicator's colours.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout implements LifecycleEventObserver {

    private static final int LOOPS = 1000;
    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable turn = this::turn;
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener clickListener;
    private boolean canLoop = true;
    private int normalRadius = 8, checkedRadius = 12, indicatorHeight;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normal, int checked) {
        normalRadius = normal;
        checkedRadius = checked;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int px) {
        indicatorHeight = px;
        return this;
    }

    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public void create() {
        pager.setAdapter(new Pages());
        refreshData(new ArrayList<>(data));
    }

    public void create(List<T> list) {
        data.addAll(list);
        create();
    }

    public void refreshData(List<T> list) {
        data.clear();
        data.addAll(list);
        if (pager.getAdapter() == null) {
            return;
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(looping() ? data.size() * LOOPS / 2 : 0, false);
        play(true);
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private void play(boolean on) {
        removeCallbacks(turn);
        if (on && pager.getAdapter() != null && data.size() > 1) {
            postDelayed(turn, 3000);
        }
    }

    private void turn() {
        int next = pager.getCurrentItem() + 1;
        if (next < pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(next);
            play(true);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            play(event == Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            play(action != MotionEvent.ACTION_DOWN);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        play(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = data.size();
        if (n < 2) {
            return;
        }
        int current = pager.getCurrentItem() % n;
        float step = 2 * checkedRadius + normalRadius;
        float x = (getWidth() - step * (n - 1)) / 2f;
        float y = getHeight() - indicatorHeight - checkedRadius;
        for (int i = 0; i < n; i++, x += step) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x, y, i == current ? checkedRadius : normalRadius, paint);
        }
    }

    private final class Pages extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(adapter.getLayoutId(viewType), parent, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return adapter.createViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            int real = position % data.size();
            adapter.onBind(holder, data.get(real), real, data.size());
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            return looping() ? data.size() * LOOPS : data.size();
        }
    }
}
