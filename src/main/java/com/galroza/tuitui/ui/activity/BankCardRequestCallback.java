/*
 * Handles the bank card submission response for BankCardActivity. An error shows the server's
 * "message" field, while success shows a fixed toast, posts "refresh_verification" on the default
 * EventBus and closes the activity; exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.MessageWrap;

import app.util.HttpClient;

import org.greenrobot.eventbus.EventBus;

class BankCardRequestCallback extends HttpClient.HttpCallback {
    final BankCardActivity owner;

    BankCardRequestCallback(BankCardActivity activity) {
        this.owner=activity;
    }

    @Override
    public void onError(String jsonString) throws Exception {
        owner.toast(JSON.parseObject(jsonString).getString("message"));
    }

    @Override
    public void onSuccess(String result) throws Exception {
        owner.toast("提交成功，等待审核");
        EventBus.getDefault().post(MessageWrap.getInstance("refresh_verification"));
        owner.finish();
    }

    @Override
    public void onException(Exception e) {
    }
}
