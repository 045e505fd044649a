package com.galroza.tuitui.ui.activity;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Address;

import java.util.List;

/**
 * Applies one page of Address JSON to callback.activity. On page 1 it clears existing items first, so
 * a reload replaces the list instead of appending to it.
 */
class AddressLoadTask implements Runnable {
    final AddressCallback callback;
    final String json;

    AddressLoadTask(AddressCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {

        callback.activity.hideDialog();
        if (callback.activity.page == 1) {
            callback.activity.adapter.clearData();
        }

        Address address = new Gson().fromJson(json, Address.class);

        // getData() must be non-null, since size() is called on it.
        List<Address.DataBean> list = address.getData();

        if (list.size() == 0) {
            callback.activity.showEmpty();
        } else {
            callback.activity.showComplete();
            callback.activity.adapter.addData(list);
        }

        // page advances even when the list is empty.
        callback.activity.page++;
        callback.activity.totalPages = address.getMeta().getPagination().getTotal_pages();

    }
}
