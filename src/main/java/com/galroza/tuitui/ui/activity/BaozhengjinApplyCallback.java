/*
 * Handles the reply to an apply request from BaozhengjinActivity. Both failure paths close
 * waitDialog and show a toast. A success hands the remaining UI work to
 * BaozhengjinApplySuccessRunnable on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class BaozhengjinApplyCallback extends HttpClient.HttpCallback {
    final BaozhengjinActivity activity;

    BaozhengjinApplyCallback(BaozhengjinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
        this.activity.waitDialog.dismiss();
        this.activity.toast("请求失败");
    }

    @Override
    public void onError(String response) throws Exception {
        this.activity.waitDialog.dismiss();
        // Parses the error body as JSON and toasts its top-level message field unchanged.
        this.activity.toast(JSON.parseObject(response).getString("message"));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.runOnUiThread(new BaozhengjinApplySuccessRunnable(this));
    }
}
