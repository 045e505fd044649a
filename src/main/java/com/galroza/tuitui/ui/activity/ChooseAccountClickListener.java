/*
 * Handles taps on ChooseAccountActivity's list. It takes the union id of the tapped adapter item,
 * posts it on the EventBus as a "choose_account" MessageWrap, and closes the activity, so the
 * choice reaches any subscriber as an event rather than as an activity result.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.net.module.TransferHistory;

class ChooseAccountClickListener implements BaseAdapter.OnItemClickListener {
    final ChooseAccountActivity activity;

    ChooseAccountClickListener(ChooseAccountActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        MessageWrap messageWrap = MessageWrap.getInstance("choose_account");
        messageWrap.setId(activity.adapter.getItem(position).getUnion_id());
        org.greenrobot.eventbus.EventBus.getDefault().post(messageWrap);
        activity.finish();
    }
}
