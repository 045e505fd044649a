/*
 * Shows a title and an HTML body from the response in WebViewActivity's title bar and WebView.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class WebViewContentRunnable implements Runnable {
    final WebViewContentCallback owner;
    final String json;

    WebViewContentRunnable(WebViewContentCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        // Reads body and title from the top level of the JSON, unlike WebViewDetailRunnable, which
        // reads them under data.
        String body = JSON.parseObject(this.json).getString("body");
        this.owner.activity.titleBar.setTitle(JSON.parseObject(this.json).getString("title"));
        // Same wrapper as the product page: a device-width viewport and CSS that makes images and
        // tables full width around the raw body.
        String html = "<html><head><meta charset=\"utf-8\"><meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=false\" />" + "<style>img{width:100%;}</style>" + "<style>img{height:auto;}</style>" + "<style>table{width:100%;}</style>" + body + "</html>";
        this.owner.activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
