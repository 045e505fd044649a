/*
 * Handles the response to a RegisterActivity request that returns a captcha: on success it stores
 * captcha_key on the activity and posts a CaptchaImageUpdater with the parsed JSON to the UI
 * thread, and on an error response it shows the server's message as a toast.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class RegisterRequestCallback extends HttpClient.HttpCallback {
    final RegisterActivity activity;

    RegisterRequestCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onException(Exception exc) {
    }

    @Override
    public void onError(String response) throws Exception {
        activity.toast(JSON.parseObject(response).getString("message"));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        JSONObject jsonObject = JSON.parseObject(response);
        // The key is stored before the image update is posted, so it is in place by the time the
        // new captcha shows.
        this.activity.captchaKey = jsonObject.getString("captcha_key");
        this.activity.runOnUiThread(new CaptchaImageUpdater(this, jsonObject));
    }
}
