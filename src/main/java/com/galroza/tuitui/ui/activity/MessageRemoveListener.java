/*
 * Deletes a message on child click: it asks the activity to delete it by id, drops the row from
 * the adapter, refreshes the list, and switches to the empty state once no rows remain.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;

class MessageRemoveListener implements BaseAdapter.OnChildClickListener {

    final MessageActivity activity;
    MessageRemoveListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        // The id is read before removeItem, because removal shifts the rows and position would
        // then point at a different item.
        activity.deleteMessage(activity.adapter.getItem(position).getId());
        activity.adapter.removeItem(position);
        activity.adapter.notifyDataSetChanged();
        boolean isEmpty = activity.adapter.getData().size() == 0;
        if (isEmpty) {
            //到时候我们未读的一个都没有了 该怎么处理
            activity.showEmpty();
        }
    }
}
