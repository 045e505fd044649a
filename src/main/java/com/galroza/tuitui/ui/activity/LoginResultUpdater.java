/*
 * Completes a successful login on the UI thread. The token is built as token_type, a space, then
 * access_token; for example, type T and token X give "T X". What happens next depends on
 * bound_parent.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;

import app.util.PrefUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class LoginResultUpdater implements Runnable {
    final LoginResponseCallback callback;
    final String json;

    LoginResultUpdater(LoginResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject object = JSON.parseObject(json);
        // Users with a bound parent get the token saved under "token" in preferences. A
        // login_success event is posted, then HomeActivity opens and LoginActivity finishes.
        if (object.getBoolean("bound_parent")) {
            PrefUtils.save(callback.loginActivity, "token", object.getString("token_type") + " " + object.getString("access_token"));
            EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
            callback.loginActivity.startActivity(HomeActivity.class);
            callback.loginActivity.finish();
        } else {
            // Without a bound parent, the token is not saved. It travels to BindTuijianrenActivity
            // as an extra along with from_login=true, and LoginActivity stays open.
            Intent intent = new Intent(callback.loginActivity, BindTuijianrenActivity.class);
            intent.putExtra("from_login", true);
            intent.putExtra("token", object.getString("token_type") + " " + object.getString("access_token"));
            callback.loginActivity.startActivity(intent);
        }
    }
}
