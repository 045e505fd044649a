/*
 * Connects the address list's item clicks to an address-picking flow. The chosen entry is
 * serialised with fastjson and posted on the default EventBus, and then AddressActivity closes. A
 * subscriber to choose_address gets the JSON text through getData.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

/**
 * Item clicks act only when this screen was opened with extra "type" equal to 1; with the default
 * 0, tapping an item does nothing.
 */
class AddressChooseListener implements BaseAdapter.OnItemClickListener {
    final AddressActivity activity;

    AddressChooseListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // getIntExtra returns the given 0 when the extra is missing, so a screen opened without
        // type acts as a plain list.
        if (this.activity.getIntent().getIntExtra("type", 0) == 1) {
            MessageWrap message = MessageWrap.getInstance("choose_address");
            // The chosen item travels as a JSON string in a "choose_address" message, which is
            // posted before this screen finishes.
            message.setData(JSON.toJSONString(this.activity.adapter.getItem(position)));
            EventBus.getDefault().post(message);
            // Closing here returns the user to the screen that opened the picker.
            this.activity.finish();
        }
    }
}
