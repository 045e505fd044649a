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
    public void onError(String str) throws Exception {
        activity.toast((CharSequence) JSON.parseObject(str).getString("message"));
    }

    @Override
    public void onSuccess(String str) throws Exception {
        JSONObject parseObject = JSON.parseObject(str);
        // The captcha key is stored here, before the image update is posted to the UI thread.
        this.activity.captchaKey = parseObject.getString("captcha_key");
        this.activity.runOnUiThread(new CaptchaImageUpdater(this, parseObject));
    }
}
