/*
 * Renders WebViewCallback's error body straight into the webView as UTF-8 HTML with no base URL,
 * on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

class WebViewLoadDataRunnable implements Runnable {
  final WebViewCallback host;
  
  final String html;
  
  WebViewLoadDataRunnable(WebViewCallback host, String html) {
    this.host = host;
    this.html = html;
  }
  
  @Override
  public void run() {
    this.host.activity.webView.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
  }
}
