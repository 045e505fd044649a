package com.galroza.tuitui.ui.activity;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Address;

import java.util.List;

/**
 * Applies one page of Address JSON to outer.activity. On page 1 it clears existing items first, so
 * a reload replaces the list instead of appending to it.
 */
class AddressLoadTask implements Runnable {
    final AddressCallback outer;
    final String json;

    AddressLoadTask(AddressCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {

        outer.activity.hideDialog();
        if (outer.activity.page == 1) {
            outer.activity.adapter.clearData();
        }

        Address address = new Gson().fromJson(json, Address.class);

        // getData() must be non-null, since size() is called on it.
        List<Address.DataBean> list = address.getData();

        if (list.size() == 0) {
            outer.activity.showEmpty();
        } else {
            outer.activity.showComplete();
            outer.activity.adapter.addData(list);
        }

        // page advances even when the list is empty.
        outer.activity.page++;
        outer.activity.totalPages = address.getMeta().getPagination().getTotal_pages();

    }
}
