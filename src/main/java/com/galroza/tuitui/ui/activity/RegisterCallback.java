/*
 * Handles the register request for RegisterActivity: success shows a toast and closes the screen,
 * and an error body is read for a message to show.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class RegisterCallback extends HttpClient.HttpCallback {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onException(Exception exc) {
    }

    @Override
    public void onError(String response) throws Exception {

        // Without an errors object the top-level message is shown; otherwise the phone error wins
        // over verification_code, and if neither field is set nothing is shown.
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject.getJSONObject("errors") == null) {

           activity.toast(jsonObject.getString("message"));
            return;
        }
        if (jsonObject.getJSONObject("errors").getString("phone") != null) {

           activity.toast(jsonObject.getJSONObject("errors").getString("phone"));
        } else if (jsonObject.getJSONObject("errors").getString("verification_code") != null) {

           activity.toast(jsonObject.getJSONObject("errors").getString("verification_code"));
        }
    }

    @Override
    public void onSuccess(String response) throws Exception {

       activity.toast("注册成功");
       activity.finish();
    }
}
