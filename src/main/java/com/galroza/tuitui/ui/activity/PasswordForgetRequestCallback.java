/*
 * Handles the request that sends a verification code for PasswordForgetActivity. Errors are
 * toasted, and success goes to SendCodeRunnable on the UI thread, which starts the countdown and
 * keeps the returned verification key; exceptions are only logged.
 */
package com.galroza.tuitui.ui.activity;

import android.util.Log;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PasswordForgetRequestCallback extends HttpClient.HttpCallback {
    final PasswordForgetActivity owner;

    PasswordForgetRequestCallback(PasswordForgetActivity activity) {
        this.owner=activity;
    }

    @Override
    public void onError(String jsonString) throws Exception {
        JSONObject jsonObject= JSON.parseObject(jsonString);
        // With an errors object present, only the phone entry is shown; errors for other fields
        // produce no toast.
        if (jsonObject.getJSONObject("errors") != null) {
            if (jsonObject.getJSONObject("errors").getString("phone") != null) {
                owner.toast(jsonObject.getJSONObject("errors").getString("phone"));
            }
        } else {
            owner.toast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onSuccess(String json) throws Exception {
        owner.runOnUiThread(new SendCodeRunnable(this, json));
    }

    @Override
    public void onException(Exception e) {
        Log.i("---logger", "error: " + e);
    }
}
