/*
 * Fills WebViewActivity from a JSON response handed over by WebViewDataCallback. On the UI thread,
 * the HTML under data.body goes into the webView and data.title goes into the title bar.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class WebViewLoadBodyRunnable implements Runnable {
  final WebViewDataCallback host;
  
  final String json;
  
  WebViewLoadBodyRunnable(WebViewDataCallback host, String json) {
    this.host = host;
    this.json = json;
  }
  
  @Override
  public void run() {
    // With null base and history URLs, loadDataWithBaseURL renders the body string as given. The
    // JSON is parsed again separately for the title.
    this.host.activity.webView.loadDataWithBaseURL(null, JSON.parseObject(this.json).getJSONObject("data").getString("body"), "text/html", "utf-8", null);
    this.host.activity.titleBar.setTitle(JSON.parseObject(this.json).getJSONObject("data").getString("title"));
  }
}
