/*
 * Holds the item list and binds each row by calling its view holder's bind(position). A view
 * holder inflates its row against the attached RecyclerView, binds ButterKnife and wires clicks to
 * the listeners registered so far. Its onClick maps a click back to a position and calls either
 * the item listener or the child listener. Listeners must be set before rows are created, because
 * holders only look them up when built.
 */
package com.galroza.tuitui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter of the app: holds the data, the item and child click listeners and the context. */
public abstract class BaseRecyclerAdapter<T> extends BaseAdapter<BaseRecyclerAdapter<T>.BaseViewHolder> {

    private final Context mContext;
    /**
     * Never null, because setData turns null into an empty list. The list passed to setData is
     * kept, not copied, so the caller's later changes show up here.
     */
    private List<T> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Read in the holder constructor; if it is null at that point, the row gets no item click.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * Keys are child view ids, and a second put with the same id replaces the earlier listener.
     */
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    /** Set once a paged list has loaded its last page. */
    public boolean lastPage;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Every row's content comes from its holder's bind(position).
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getItemCount() − 1.
        return mData.get(position);
    }

    public List<T> getData() {
        // Returns the live list, so changes made by the caller only appear after a notify call.
        return mData;
    }

    public void setData(List<T> data) {
        // Replaces the whole list and redraws every row.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            // If setData was given an unmodifiable list, addAll throws
            // UnsupportedOperationException.
            mData.addAll(data);
        }
        // Notifies even when data is null, which redraws every row.
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mData.remove(position);
        // Only the removal is announced, so the rows below shift up without being bound again.
        notifyItemRemoved(position);
    }

    /** Rows per page of a paged list. */
    public int getPageSize() {
        return 20;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public String getString(@StringRes int id) {
        return mContext.getString(id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept as the parent for inflating rows and passed on to the click listeners.
        mRecyclerView = recyclerView;
        // A layout manager the caller set before attaching is kept; otherwise a vertical
        // LinearLayoutManager is installed.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Rows created after detaching inflate with a null parent.
        mRecyclerView = null;
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(@LayoutRes int id) {
            // The row is inflated with the RecyclerView as parent but not attached to it, so its
            // layout params come from the list.
            super(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
            ButterKnife.bind(this, itemView);
            // Listeners are looked up only here, so one set after this holder exists never reaches
            // it.
            if (mItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            for (int i = 0; i < mChildClickListeners.size(); i++) {
                // Child views missing from this row are skipped.
                View child = findViewById(mChildClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        public abstract void bind(int position);

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition can be NO_POSITION (-1) during a layout change, and the check
            // below ignores that click.
            int position = getLayoutPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            if (v == itemView) {
                mItemClickListener.onItemClick(mRecyclerView, v, position);
            } else {
                // Only views whose ids are keys in mChildClickListeners got this listener, so the
                // lookup finds one.
                mChildClickListeners.get(v.getId()).onChildClick(mRecyclerView, v, position);
            }
        }
    }
}
