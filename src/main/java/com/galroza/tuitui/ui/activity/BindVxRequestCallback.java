/*
 * Handles the reply to a WeChat verification request for BindVxActivity. Success toasts a
 * confirmation, posts refresh_verification on the default EventBus for any subscriber to handle,
 * and finishes the activity.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class BindVxRequestCallback extends HttpClient.HttpCallback {
    final BindVxActivity bindVxActivity;

    BindVxRequestCallback(BindVxActivity bindVxActivity) {
        this.bindVxActivity = bindVxActivity;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        bindVxActivity.toast("微信认证成功");
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_verification"));
        bindVxActivity.finish();
    }

    @Override
    public void onError(String error) throws Exception {
        // The error body must be a JSON object, and its message field is toasted as is. Exceptions
        // reach the empty onException and show nothing.
        bindVxActivity.toast(JSON.parseObject(error).getString("message"));
    }

    @Override
    public void onException(Exception e) {
    }
}
