/*
 * On the UI thread, hides PasswordResetActivity's dialog and fills et_phone with data.phone. When
 * bound_payment_password is true it changes the title; otherwise the current title stays.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PhoneInfoUpdater implements Runnable {
    final PasswordResetCallback owner;
    final String json;

    PhoneInfoUpdater(PasswordResetCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        this.owner.activity.hideDialog();
        JSONObject data = JSON.parseObject(this.json).getJSONObject("data");
        this.owner.activity.et_phone.setText(data.getString("phone"));
        if (data.getBoolean("bound_payment_password")) {
            this.owner.activity.titleBar.setTitle("修改支付密码");
        }

    }
}
