/*
 * Reads the card number from the response's data object into the activity's bankcardNo field, then
 * posts a BankcardNoUpdateTask to the UI thread; errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class RenzhengCallback extends HttpClient.HttpCallback {
    final RenzhengActivity activity;

    RenzhengCallback(RenzhengActivity renzhengActivity) {
        this.activity = renzhengActivity;
    }

    @Override
    public void onError(String response) throws Exception {
    }

    @Override
    public void onSuccess(String response) throws Exception {
        // The field is set before the task is posted, so the UI task reads the new number.
        this.activity.bankcardNo = JSON.parseObject(response).getJSONObject("data").getString("card_no");
        this.activity.runOnUiThread(new BankcardNoUpdateTask(this));
    }

    @Override
    public void onException(Exception exc) {
    }
}
