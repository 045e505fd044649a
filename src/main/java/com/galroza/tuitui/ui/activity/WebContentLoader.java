/*
 * Renders an article reply in WebViewActivity on the UI thread. The body HTML from the data object
 * is wrapped in a fixed head and loaded into the web view, then data.title becomes the title bar
 * text.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

class WebContentLoader implements Runnable {
    final WebLoadCallback callback;
    final String json;
    WebContentLoader(WebLoadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    public void run() {
        //从中获取body (内容)
        String body = JSON.parseObject(json).getJSONObject("data").getString("body");
        // The head sets UTF-8, a device-width viewport without zoom, and full-width images and
        // tables with auto image height. The base URL is null, so relative links resolve against
        // about:blank.
        callback.webViewActivity.webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"><meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=false\" /><style>img{width:100%;}</style><style>img{height:auto;}</style><style>table{width:100%;}</style>" +
                body + "</html>", "text/html", "utf-8", null);
        // The JSON is parsed a second time here to read the title.
        String title = JSON.parseObject(json).getJSONObject("data").getString("title");
        callback.webViewActivity.titleBar.setTitle(title);
    }
}
