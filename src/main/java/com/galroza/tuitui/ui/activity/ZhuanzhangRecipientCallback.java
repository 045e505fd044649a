/*
 * Handles the recipient lookup for ZhuanzhangNextActivity. A failure shows the server message as a
 * toast, a success posts ZhuanzhangNextInfoTask with the body to the UI thread, and exceptions are
 * ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Keeps the money value from the caller so ZhuanzhangNextInfoTask can show it in the amount hint.
 */
class ZhuanzhangRecipientCallback extends HttpClient.HttpCallback {

    final String money;
    final ZhuanzhangNextActivity activity;

    ZhuanzhangRecipientCallback(final ZhuanzhangNextActivity activity, final String money) {
        this.activity = activity;
        this.money = money;
    }

    @Override
    public void onError(final String data) throws Exception {
        // The failure body must be JSON with a "message" field, which is shown as a toast.
        final JSONObject json = JSON.parseObject(data);
        // Unlike onSuccess, this path does not go through runOnUiThread.
        activity.toast(json.getString("message"));
    }

    @Override
    public void onException(final Exception e) {
    }

    @Override
    public void onSuccess(final String data) throws Exception {
        // Hands itself over so the task can read money and activity.
        activity.runOnUiThread(new ZhuanzhangNextInfoTask(this, data));
    }
}
