package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Handles the order detail response. Errors and failures are ignored.
 */
class OrderDetailCallback2 extends HttpClient.HttpCallback {
    final OrderDetailActivity outer;

    OrderDetailCallback2(OrderDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String s) throws Exception {
        // The body is parsed by ProductsParseTask, posted to the UI thread.
        outer.runOnUiThread(new ProductsParseTask(this, s));
    }

    @Override
    public void onError(String s) throws Exception {

    }
}
