/*
 * Handles a page request: failures hide the loading dialog, exceptions also show a toast, and
 * success passes the raw JSON to PageParseTask on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class PageRequestCallback extends HttpClient.HttpCallback {
    final TuibishangActivity activity;

    PageRequestCallback(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) throws Exception {
        activity.hideDialog();
    }

    @Override
    public void onSuccess(String responseJson) throws Exception {
        activity.runOnUiThread(new PageParseTask(this, responseJson));
    }

    @Override
    public void onException(Exception e) {
        activity.hideDialog();
        activity.toast("请求失败");
    }
}
