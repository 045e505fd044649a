/*
 * Loads data.body into the WebView unchanged, without the viewport and full-width wrapper that
 * WebViewContentRunnable adds. It then sets the title from data.title.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class WebViewDetailRunnable implements Runnable {
    final WebViewDetailCallback owner;
    final String json;

    WebViewDetailRunnable(WebViewDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        this.owner.activity.webView.loadDataWithBaseURL(null, JSON.parseObject(this.json).getJSONObject("data").getString("body"), "text/html", "utf-8", null);
        this.owner.activity.titleBar.setTitle(JSON.parseObject(this.json).getJSONObject("data").getString("title"));
    }
}
