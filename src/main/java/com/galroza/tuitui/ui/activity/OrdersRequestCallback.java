/*
 * Handles an orders request for OrdersActivity. A successful response goes to OrderListTask on the
 * UI thread, while an error response or a thrown exception both just call refreshOrders on the
 * activity.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class OrdersRequestCallback extends HttpClient.HttpCallback {
    final OrdersActivity activity;

    OrdersRequestCallback(OrdersActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(String response) throws Exception {
        activity.refreshOrders();
    }

    @Override
    public void onSuccess(String json) throws Exception {
        activity.runOnUiThread(new OrderListTask(this, json));
    }

    @Override
    public void onException(Exception e) {
        activity.refreshOrders();
    }
}
