package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

/**
 * Loads the "content" field of the JSON response as HTML. The base URL is null.
 */
class WebViewLoadHtmlRunnable implements Runnable {
  final WebViewCallback host;
  
  final String html;
  
  WebViewLoadHtmlRunnable(WebViewCallback host, String html) {
    this.host = host;
    this.html = html;
  }
  
  @Override
  public void run() {
    this.host.activity.webView.loadDataWithBaseURL(null, JSON.parseObject(this.html).getString("content"), "text/html", "UTF-8", null);
  }
}
