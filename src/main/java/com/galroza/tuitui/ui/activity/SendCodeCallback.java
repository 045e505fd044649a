/*
 * Handles the send-code request for RegisterActivity: success passes the body to CodeSentRunnable
 * on the UI thread, errors become toasts, and exceptions are only logged.
 */
package com.galroza.tuitui.ui.activity;

import android.util.Log;

import app.lib.core.helper.KeyboardUtils;
import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class SendCodeCallback extends HttpClient.HttpCallback {

    final RegisterActivity activity;

    SendCodeCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onException(Exception exc) {
        Log.i("---logger", "error: "+exc);
    }

    @Override
    public void onError(String response) throws Exception {

       // The keyboard is hidden first, whichever error branch then runs.
       KeyboardUtils.hideKeyboard(activity.mCodeView);
        JSONObject jsonObject = JSON.parseObject(response);
        // With no errors object the top-level message is shown; otherwise phone is checked before
        // captcha_code, and nothing is shown when both are missing.
        if (jsonObject.getJSONObject("errors") == null) {

           activity.toast(jsonObject.getString("message"));
            return;
        }
        if (jsonObject.getJSONObject("errors").getString("phone") != null) {

           activity.toast(jsonObject.getJSONObject("errors").getString("phone"));
        } else if (jsonObject.getJSONObject("errors").getString("captcha_code") != null) {

           activity.toast(jsonObject.getJSONObject("errors").getString("captcha_code"));
        }
    }

    @Override
    public void onSuccess(String response) throws Exception {

       activity.runOnUiThread(new CodeSentRunnable(this, response));
    }
}
