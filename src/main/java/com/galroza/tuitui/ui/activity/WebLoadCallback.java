/*
 * Requests page content for WebViewActivity and passes a successful body to WebContentLoader on
 * the UI thread. The error and exception callbacks do nothing, so the web view and title stay
 * unchanged.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WebLoadCallback extends HttpClient.HttpCallback{
    final WebViewActivity webViewActivity;
    WebLoadCallback(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }
    @Override
    public void onSuccess(String result) throws Exception {
        webViewActivity.runOnUiThread(new WebContentLoader(this, result));
    }

    @Override
    public void onError(String error) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }
}
