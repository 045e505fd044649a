/*
 * Turns the error body of a failed pay-password change into one toast, and UpdatePwdCallback posts
 * it to the UI thread. When an "errors" object is present, its captcha_code text is shown if set,
 * otherwise its password text; without "errors" the top-level "message" is shown.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PasswordErrorRunnable implements Runnable {
    final UpdatePwdCallback callback;
    final String response;

    PasswordErrorRunnable(UpdatePwdCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(response);

        if (jsonObject.getJSONObject("errors") != null) {
            if (jsonObject.getJSONObject("errors").getString("captcha_code") != null) {
                // Example: {"errors":{"captcha_code":"X","password":"Y"}} toasts only X.
                callback.activity.toast(jsonObject.getJSONObject("errors").getString("captcha_code"));
            } else {
                callback.activity.toast(jsonObject.getJSONObject("errors").getString("password"));
            }
        } else {
            callback.activity.toast(jsonObject.getString("message"));
        }
    }
}
