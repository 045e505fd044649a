/*
 * Handles the payment-password reset submission. Errors go to PasswordResetErrorRunnable on the UI
 * thread. Success toasts, posts a "payPassword" MessageWrap to the default EventBus and finishes
 * the activity. Exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.galroza.tuitui.net.module.MessageWrap;

import org.greenrobot.eventbus.EventBus;

class PasswordResetSubmitCallback extends HttpClient.HttpCallback {
  final PasswordResetActivity activity;
  
  PasswordResetSubmitCallback(PasswordResetActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {
    this.activity.runOnUiThread(new PasswordResetErrorRunnable(this, data));
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    this.activity.toast("支付密码设置成功");
    EventBus.getDefault().post(MessageWrap.getInstance("payPassword"));
    this.activity.finish();
  }
  
  @Override
  public void onException(Exception e) {}
}
