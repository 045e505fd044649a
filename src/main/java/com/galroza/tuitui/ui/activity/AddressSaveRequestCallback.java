/*
 * Reports the result of an address save request back to EditAddressActivity. Field errors or a
 * server message become toasts, while success posts an "update_address" event on the default
 * EventBus and closes the screen.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import app.util.HttpClient;

import org.greenrobot.eventbus.EventBus;

class AddressSaveRequestCallback extends HttpClient.HttpCallback {
    final EditAddressActivity owner;

    AddressSaveRequestCallback(EditAddressActivity activity) {
        this.owner=activity;
    }

    @Override
    public void onError(String jsonString) throws Exception {
        JSONObject jsonObject= JSON.parseObject(jsonString);
        // When an errors object is present, only its contact_mobile entry is shown. Errors for any
        // other field produce no toast at all.
        if (jsonObject.getJSONObject("errors") != null) {
            if (jsonObject.getJSONObject("errors").getString("contact_mobile") != null) {
                owner.toast(jsonObject.getJSONObject("errors").getString("contact_mobile"));
            }
        } else {
            owner.toast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onSuccess(String resp) throws Exception {
        owner.toast("地址添加成功");
        EventBus.getDefault().post(MessageWrap.getInstance("update_address"));
        owner.finish();
    }

    @Override
    public void onException(Exception e) {
    }
}
