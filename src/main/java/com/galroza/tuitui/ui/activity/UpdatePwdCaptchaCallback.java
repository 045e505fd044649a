/*
 * Reply handler for the captcha request of UpdatePwdActivity. On success it stores captcha_key on
 * the activity and hands the parsed JSON to CaptchaImageTask on the UI thread. Errors toast the
 * server's message, and exceptions are dropped without feedback.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class UpdatePwdCaptchaCallback extends HttpClient.HttpCallback {

    final UpdatePwdActivity activity;

    UpdatePwdCaptchaCallback(final UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String data) throws Exception {
        // The failure body must be JSON with a "message" field, which is shown as a toast.
        final JSONObject json = JSON.parseObject(data);
        activity.toast(json.getString("message"));
    }

    @Override
    public void onException(final Exception e) {
    }

    @Override
    public void onSuccess(final String data) throws Exception {
        final JSONObject json = JSON.parseObject(data);
        // The key is stored before the image is posted, so it is already set when the captcha
        // appears.
        activity.captchaKey = json.getString("captcha_key");
        activity.runOnUiThread(new CaptchaImageTask(this, json));
    }
}
