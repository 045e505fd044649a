/*
 * On success, queues WebViewDetailRunnable on the UI thread with the raw body. Errors and
 * exceptions do nothing, so the view keeps its state.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WebViewDetailCallback extends HttpClient.HttpCallback {
    final WebViewActivity activity;

    WebViewDetailCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String response) throws Exception {
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.runOnUiThread(new WebViewDetailRunnable(this, response));
    }
}
