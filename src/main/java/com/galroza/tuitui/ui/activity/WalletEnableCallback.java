/*
 * Handles WalletActivity's enable check. On success, the "enable" flag decides between opening
 * BaozhengjinActivity through WalletEnableRunnable on the UI thread and toasting the server's
 * "message". Errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class WalletEnableCallback extends HttpClient.HttpCallback {
  final WalletActivity activity;
  
  WalletEnableCallback(WalletActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {}
  
  @Override
  public void onSuccess(String data) throws Exception {
    JSONObject jsonObject = JSON.parseObject(data);
    // getBoolean returns a Boolean that is unboxed here, so the success body must contain
    // "enable".
    if (jsonObject.getBoolean("enable")) {
      this.activity.runOnUiThread(new WalletEnableRunnable(this));
    } else {
      this.activity.toast(jsonObject.getString("message"));
    } 
  }
  
  @Override
  public void onException(Exception e) {}
}
