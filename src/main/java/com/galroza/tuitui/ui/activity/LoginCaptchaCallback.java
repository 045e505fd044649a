/*
 * Receives LoginActivity's captcha response, stores captcha_key on the activity, then passes the
 * parsed JSON to LoginCaptchaImageTask on the UI thread; errors toast the JSON message field.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class LoginCaptchaCallback extends HttpClient.HttpCallback {

    final LoginActivity activity;
    LoginCaptchaCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String info) throws Exception {
        activity.toast(JSON.parseObject(info).getString("message"));
    }

    @Override
    public void onSuccess(String body) throws Exception {
        JSONObject object = JSON.parseObject(body);
        // The key is stored before the task is posted, so it is in place by the time the image can
        // be shown.
        activity.captchaKey = object.getString("captcha_key");
        activity.runOnUiThread(new LoginCaptchaImageTask(this, object));
    }

    @Override
    public void onException(Exception error) {

    }

}
