/*
 * OkHttp callback for the login request. When the HTTP status is successful, it hands the body to
 * LoginResultUpdater on the UI thread; otherwise it picks an error text from the JSON reply and
 * toasts it.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LoginResponseCallback implements Callback {
    final LoginActivity loginActivity;

    LoginResponseCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is only printed to standard output, and the user sees no message.
        System.out.println(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp lets a response body be read only once. It is therefore read into json before the
        // status check, and both branches share it.
        String json = response.body().string();// 获取返回json
        if (response.isSuccessful()) {
            loginActivity.runOnUiThread(new LoginResultUpdater(this, json));
        } else {
            JSONObject object = JSON.parseObject(json);
            // Status 403 gets a fixed account-banned notice instead of the server's text.
            if (object.getInteger("status_code") == 403) {
                loginActivity.toast("该账号违反用户协议，永久封停，禁止登录");
            } else {
                // If there is an errors object, a phone error takes precedence over captcha_code,
                // and if neither is present nothing is shown. Without an errors object, the
                // top-level message is toasted.
                if (object.getJSONObject("errors") != null) {
                    if (object.getJSONObject("errors").getString("phone") != null) {
                        loginActivity.toast(object.getJSONObject("errors").getString("phone"));
                    } else if (object.getJSONObject("errors").getString("captcha_code") != null) {
                        loginActivity.toast(object.getJSONObject("errors").getString("captcha_code"));
                    }
                } else {
                    loginActivity.toast(object.getString("message"));
                }
            }
        }
    }
}
