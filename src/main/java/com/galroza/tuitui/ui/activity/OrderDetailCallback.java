package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class OrderDetailCallback extends HttpClient.HttpCallback {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onError(String str) throws Exception {
    }

    @Override
    public void onSuccess(String str) throws Exception {
        // The response can arrive off the main thread, so filling the views is handed to the UI
        // thread.
        this.activity.runOnUiThread(new ProductDetailFillTask(this, str));
    }

    @Override
    public void onException(Exception exc) {
    }
}
