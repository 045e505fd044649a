/*
 * Loads a page into WebViewActivity's webView. On error, the raw body is rendered directly as HTML
 * through WebViewLoadDataRunnable. On success, the JSON "content" field is rendered through
 * WebViewLoadHtmlRunnable. Both run on the UI thread, and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WebViewCallback extends HttpClient.HttpCallback {
  final WebViewActivity activity;
  
  WebViewCallback(WebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String html) throws Exception {
    this.activity.runOnUiThread(new WebViewLoadDataRunnable(this, html));
  }
  
  @Override
  public void onSuccess(String json) throws Exception {
    this.activity.runOnUiThread(new WebViewLoadHtmlRunnable(this, json));
  }
  
  @Override
  public void onException(Exception e) {}
}
