/*
 * Handles a tap on a message in the message list: it marks the message read, both on the server
 * and in the list, and then shows its full text in a dialog.
 */
package com.galroza.tuitui.ui.activity;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class MessageItemClickListener implements BaseAdapter.OnChildClickListener{
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        //点击时标记已读
        activity.markRead(activity.adapter.getItem(position).getId());
        // The unread flag is cleared locally without waiting for markRead, so the list changes at
        // once.
        activity.adapter.getItem(position).setUnread(false);
        activity.adapter.notifyDataSetChanged();
        new ConfirmDialog.Builder(activity)
                .setTitle(activity.adapter.getItem(position).getTitle())
                .setMessage(Html.fromHtml(activity.adapter.getItem(position).getBody()))
                .setConfirm(activity.getString(R.string.common_confirm))
                .setCancel(null)
                .setListener(new NoOpDialogCallback(this))
                .show();
    }
}
