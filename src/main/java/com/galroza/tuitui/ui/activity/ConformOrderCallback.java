/*
 * Handles the order-placement response for ConformOrdersActivity. Every outcome first dismisses
 * the input dialog. Success then shows a toast, broadcasts a money refresh and closes the screen,
 * while an error or exception shows a toast with a reason.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class ConformOrderCallback extends HttpClient.HttpCallback {
    final ConformOrdersActivity activity;

    ConformOrderCallback(ConformOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String bodyString) throws Exception {
        activity.inputDialog.dismiss();

        JSONObject jo = JSON.parseObject(bodyString);
        // A non-null errors object wins over the top-level message, and only its amount entry is
        // shown, so an errors object without amount produces no toast at all.
        if (jo.getJSONObject("errors") != null) {
            if (jo.getJSONObject("errors").getString("amount") != null) {
                activity.toast(jo.getJSONObject("errors").getString("amount"));
            }
        } else {
            activity.toast(jo.getString("message"));
        }
    }

    @Override
    public void onSuccess(String responseJson) throws Exception {
        activity.inputDialog.dismiss();
        activity.toast("下单成功");
        // Posts refresh_money on the default EventBus before finish(), so other registered screens
        // can react to the new order.
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_money"));
        activity.finish();
    }

    @Override
    public void onException(Exception e) {
        activity.inputDialog.dismiss();
        activity.toast("请求失败");
    }
}
