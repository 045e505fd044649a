/*
 * Handles the request for a verification code in PasswordResetActivity. Errors toast the "phone"
 * field error or the top-level "message". Success hands off to PasswordResetCodeRunnable on the UI
 * thread. Exceptions are only logged under the "---logger" tag.
 */
package com.galroza.tuitui.ui.activity;

import android.util.Log;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PasswordResetCodeCallback extends HttpClient.HttpCallback {
  final PasswordResetActivity activity;
  
  PasswordResetCodeCallback(PasswordResetActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {
    JSONObject jsonObject = JSON.parseObject(data);
    // If "errors" exists but has no "phone" entry, nothing is shown at all.
    if (jsonObject.getJSONObject("errors") != null) {
      if (jsonObject.getJSONObject("errors").getString("phone") != null)
        this.activity.toast(jsonObject.getJSONObject("errors").getString("phone")); 
    } else {
      this.activity.toast(jsonObject.getString("message"));
    } 
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    // The raw body is passed on unparsed; the runnable reads verification_key from it.
    this.activity.runOnUiThread(new PasswordResetCodeRunnable(this, data));
  }
  
  @Override
  public void onException(Exception e) {
    Log.i("---logger", "error: " + e);
  }
}
