/*
 * Turns a failed password reset response, relayed by PasswordResetRequestCallback, into a single
 * toast on its PasswordForgetActivity.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Runs on the UI thread. From an errors object "verification_code", else "captcha_code", is
 * reported; without errors, the top-level "message" is shown.
 */
class PasswordForgetErrorRunnable implements Runnable {
    final PasswordResetRequestCallback parent;
    final String json;

    PasswordForgetErrorRunnable(PasswordResetRequestCallback parent, String json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        JSONObject jsonObject= JSON.parseObject(json);
        if (jsonObject.getJSONObject("errors") != null) {
            // verification_code is checked before captcha_code, so when both fail only the
            // verification code error is shown. If neither is present, nothing is shown.
            if (jsonObject.getJSONObject("errors").getString("verification_code") != null) {
                parent.owner.toast(jsonObject.getJSONObject("errors").getString("verification_code"));
            } else if (jsonObject.getJSONObject("errors").getString("captcha_code") != null) {
                parent.owner.toast(jsonObject.getJSONObject("errors").getString("captcha_code"));
            }
        } else {
            // This branch runs only when the response has no errors object at all.
            parent.owner.toast(jsonObject.getString("message"));
        }
    }
}
