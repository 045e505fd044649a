/*
 * Reply handler for the product list request of OrderDetailActivity. On success the raw JSON goes
 * with this callback to ProductsParseTask. Error bodies and exceptions change nothing, so the list
 * keeps whatever it showed before.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Handles the product list shown under the order detail. Errors and failures are ignored.
 */
class OrderDetailProductsCallback extends HttpClient.HttpCallback {
    final OrderDetailActivity activity;

    OrderDetailProductsCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        // The body is parsed by ProductsParseTask, posted to the UI thread.
        activity.runOnUiThread(new ProductsParseTask(this, json));
    }

    @Override
    public void onError(String json) throws Exception {

    }
}
