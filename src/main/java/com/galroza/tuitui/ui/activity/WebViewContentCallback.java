/*
 * Passes a successful response body to WebViewContentRunnable on the UI thread. Errors and
 * exceptions are ignored, so the page keeps its current content.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WebViewContentCallback extends HttpClient.HttpCallback {
    final WebViewActivity activity;

    WebViewContentCallback(WebViewActivity activity) {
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
        this.activity.runOnUiThread(new WebViewContentRunnable(this, response));
    }
}
