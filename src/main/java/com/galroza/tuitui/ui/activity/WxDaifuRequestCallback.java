/*
 * Callback for a WxDaifuActivity request in which every outcome first hides the loading dialog: an
 * error response has its message shown as a toast, and a successful body is passed to
 * InviteInfoUpdater on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class WxDaifuRequestCallback extends HttpClient.HttpCallback {
    final WxDaifuActivity activity;

    WxDaifuRequestCallback(WxDaifuActivity wxDaifuActivity) {
        this.activity = wxDaifuActivity;
    }

    @Override
    public void onException(Exception exc) {
        this.activity.hideDialog();
    }

    @Override
    public void onError(String response) throws Exception {
        this.activity.hideDialog();
        activity.toast(JSON.parseObject(response).getString("message"));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.hideDialog();
        // The raw response string goes to InviteInfoUpdater unparsed.
        this.activity.runOnUiThread(new InviteInfoUpdater(this, response));
    }
}
