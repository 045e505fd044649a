/*
 * Reply handler for a check request made from ZhuanzhangActivity. An error body is parsed as JSON
 * and its message field toasted. A success body is passed unparsed, together with this callback,
 * to ZhuanzhangDataTask on the UI thread. Exceptions are dropped with no feedback.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;

import app.util.HttpClient;

/** Answer to ACCOUNT_CHECK: opens the transfer's next step, or toasts the server's message. */
class AccountCheckCallback extends HttpClient.HttpCallback {
    final ZhuanzhangActivity activity;

    AccountCheckCallback(ZhuanzhangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String data) throws Exception {
        activity.toast(JSON.parseObject(data).getString("message"));
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onSuccess(String data) throws Exception {
        activity.runOnUiThread(new ZhuanzhangDataTask(this, data));
    }
}
