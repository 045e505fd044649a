/*
 * Handles the captcha request of PasswordForgetActivity. An error toasts the server's "message".
 * Success stores "captcha_key" in the activity and passes the parsed object to
 * CaptchaImageRunnable on the UI thread. Exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PasswordForgetCallback extends HttpClient.HttpCallback {
  final PasswordForgetActivity activity;
  
  PasswordForgetCallback(PasswordForgetActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {
    JSONObject object = JSON.parseObject(data);
    this.activity.toast(object.getString("message"));
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    JSONObject object = JSON.parseObject(data);
    // The key is stored before the runnable is queued, so it is already set when that runnable
    // runs.
    this.activity.captchaKey = object.getString("captcha_key");
    this.activity.runOnUiThread(new CaptchaImageRunnable(this, object));
  }
  
  @Override
  public void onException(Exception e) {}
}
