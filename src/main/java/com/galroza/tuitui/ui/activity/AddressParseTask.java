/*
 * Runnable that fills the order confirmation screen's shipping address from a JSON address list,
 * using its first entry; it reaches the activity through the ConformOrdersCallback that created
 * it.
 */
package com.galroza.tuitui.ui.activity;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Address;

import java.util.List;

class AddressParseTask implements Runnable {
    final ConformOrdersCallback callback;
    final String json;

    AddressParseTask(ConformOrdersCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // The loading dialog is hidden before parsing, so it closes even when the list turns out
        // empty.
        this.callback.activity.hideDialog();
        List<Address.DataBean> dataBeans = new Gson().fromJson(this.json, Address.class).getData();
        // An empty list leaves addressId and the three text views as they were.
        if (dataBeans.size() > 0) {
            Address.DataBean dataBean = dataBeans.get(0);
            this.callback.activity.addressId = dataBean.getId();
            this.callback.activity.tv_name.setText(dataBean.getReceiver_name());
            this.callback.activity.tv_phone.setText(dataBean.getReceiver_mobile());
            // The parts are joined with no separator between province, city, district and detail.
            this.callback.activity.tv_address.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict() + dataBean.getDetail());
        }
    }
}
