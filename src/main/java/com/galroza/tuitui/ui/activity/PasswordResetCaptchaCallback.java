/*
 * Handles a captcha request for PasswordResetActivity. On success it stores captcha_key on the
 * activity and passes the parsed object to PasswordResetCaptchaRunnable for display. On error it
 * toasts the message field, and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PasswordResetCaptchaCallback extends HttpClient.HttpCallback {
    final PasswordResetActivity activity;

    PasswordResetCaptchaCallback(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String response) throws Exception {
        JSONObject object = JSON.parseObject(response);
        this.activity.toast(object.getString("message"));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        JSONObject object = JSON.parseObject(response);
        // Set on the callback's thread before the image runnable is queued, so the key is already
        // in place when the image appears.
        this.activity.captchaKey = object.getString("captcha_key");
        this.activity.runOnUiThread(new PasswordResetCaptchaRunnable(this, object));
    }
}
