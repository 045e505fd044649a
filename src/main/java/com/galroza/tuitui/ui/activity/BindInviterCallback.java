/*
 * Handles the reply to binding an invite code from BindTuijianrenActivity. On error it toasts the
 * invite_code entry of an errors object if there is one, and otherwise the top-level message. On
 * success it either saves the launching intent's token and opens HomeActivity, or posts a
 * refresh_verification event, and then finishes.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;

import app.util.HttpClient;
import app.util.PrefUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class BindInviterCallback extends HttpClient.HttpCallback {
    final BindTuijianrenActivity activity;
    final Intent intent;

    BindInviterCallback(BindTuijianrenActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String response) throws Exception {
        JSONObject object = JSON.parseObject(response);
        // If errors is present but has no invite_code entry, no toast is shown.
        if (object.getJSONObject("errors") != null) {
            if (object.getJSONObject("errors").getString("invite_code") != null) {
                this.activity.toast(object.getJSONObject("errors").getString("invite_code"));
            }
        } else {
            this.activity.toast(object.getString("message"));
        }

    }

    @Override
    public void onSuccess(String response) throws Exception {
        // from_login defaults to false, so an intent without it takes the event branch.
        if (this.intent.getBooleanExtra("from_login", false)) {
            PrefUtils.putString(this.activity, "token", this.intent.getStringExtra("token"));
            this.activity.startActivity(HomeActivity.class);
        } else {
            EventBus.getDefault().post(MessageWrap.getInstance("refresh_verification"));
        }

        this.activity.finish();
    }
}
