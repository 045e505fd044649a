/*
 * Runs on the UI thread after a code is sent. It shows the code-sent hint, starts the cv_countdown
 * timer and saves the response's "verification_key" in the activity.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.R;

class PasswordResetCodeRunnable implements Runnable {
  final PasswordResetCodeCallback host;
  
  final String json;
  
  PasswordResetCodeRunnable(PasswordResetCodeCallback host, String json) {
    this.host = host;
    this.json = json;
  }
  
  @Override
  public void run() {
    this.host.activity.toast(R.string.common_code_send_hint);
    this.host.activity.cv_countdown.start();
    // If the body has no "verification_key", fastjson's getString gives null and that null is
    // stored.
    JSONObject jsonObject = JSON.parseObject(this.json);
    this.host.activity.verificationKey = jsonObject.getString("verification_key");
  }
}
