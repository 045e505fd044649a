/*
 * On success, queues WebViewLoadBodyRunnable on the UI thread with the raw body. Errors and
 * exceptions do nothing.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WebViewDataCallback extends HttpClient.HttpCallback {
    final WebViewActivity activity;

    WebViewDataCallback(WebViewActivity activity) {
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
        this.activity.runOnUiThread(new WebViewLoadBodyRunnable(this, response));
    }
}
