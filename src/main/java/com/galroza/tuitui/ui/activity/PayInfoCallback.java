/*
 * Fetches pay screen info for PayActivity and passes a successful body to PayInfoUpdater on the UI
 * thread. Errors and exceptions are ignored, so the screen's fields keep their previous values.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class PayInfoCallback extends HttpClient.HttpCallback {
    final PayActivity payActivity;
    PayInfoCallback(PayActivity payActivity) {
        this.payActivity = payActivity;
    }
    @Override
    public void onSuccess(String result) throws Exception {
        payActivity.runOnUiThread(new PayInfoUpdater(this, result));
    }

    @Override
    public void onError(String error) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }
}
