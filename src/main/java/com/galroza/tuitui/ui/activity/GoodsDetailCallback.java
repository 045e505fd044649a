package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Loads product details. A failure hides loading, a network error also shows a toast, and a
 * success runs GoodsDetailRunnable on the UI thread.
 */
class GoodsDetailCallback extends HttpClient.HttpCallback {
    final GoodsDetailActivity activity;

    GoodsDetailCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
        this.activity.hideDialog();
        this.activity.toast("请求失败");
    }

    @Override
    public void onError(String response) throws Exception {
        this.activity.hideDialog();
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.runOnUiThread(new GoodsDetailRunnable(this, response));
    }
}
