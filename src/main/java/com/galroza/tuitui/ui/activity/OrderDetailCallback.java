/*
 * Handles the order-detail HTTP reply: a successful body is passed, with this callback, to a
 * ProductDetailFillTask run on the activity's UI thread, and errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class OrderDetailCallback extends HttpClient.HttpCallback {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onError(String json) throws Exception {
    }

    @Override
    public void onSuccess(String json) throws Exception {
        this.activity.runOnUiThread(new ProductDetailFillTask(this, json));
    }

    @Override
    public void onException(Exception e) {
    }
}
