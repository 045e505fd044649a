/*
 * Renders the "content" field of WebViewCallback's success body into the webView as UTF-8 HTML
 * with no base URL. The body must parse as a JSON object.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class WebViewLoadHtmlRunnable implements Runnable {
  final WebViewCallback host;
  
  final String json;
  
  WebViewLoadHtmlRunnable(WebViewCallback host, String json) {
    this.host = host;
    this.json = json;
  }
  
  @Override
  public void run() {
    this.host.activity.webView.loadDataWithBaseURL(null, JSON.parseObject(this.json).getString("content"), "text/html", "UTF-8", null);
  }
}
