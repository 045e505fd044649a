/*
 * Handles a response for WithdrawActivity. What it does depends on the type string given at
 * construction: for "single", the data object goes to a BankCardSpanRunnable run on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class WithdrawStatusCallback extends HttpClient.HttpCallback {
    final WithdrawActivity activity;
    /**
     * Must not be null, because onSuccess calls equals on it.
     */
    final String type;

    WithdrawStatusCallback(WithdrawActivity activity, String type){
        super();
        this.activity = activity;
        this.type = type;
    }

    /**
     * Error bodies and exceptions are both dropped, so only onSuccess has any effect.
     */
    @Override
    public void onError(String message) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        // Only the "single" type touches the UI, and other types ignore the response. The "data"
        // object is parsed here, and the view update is posted to the UI thread.
        if (type.equals("single")){
            JSONObject data = JSON.parseObject(json).getJSONObject("data");
            activity.runOnUiThread(new BankCardSpanRunnable(this, data));
        }
    }

    @Override
    public void onException(Exception e) {

    }

}
