/*
 * Handles the request to unbind a bank card. An error shows the server's "message" as a toast.
 * Success toasts a fixed confirmation and reloads the list through loadBankCards. Exceptions are
 * ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class BankCardUnbindCallback extends HttpClient.HttpCallback {
  final BankCardListActivity activity;
  
  BankCardUnbindCallback(BankCardListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String json) throws Exception {
    this.activity.toast(JSON.parseObject(json).getString("message"));
  }
  
  @Override
  public void onSuccess(String json) throws Exception {
    this.activity.toast("解绑成功");
    // Reloading starts a new list request, so the adapter is refilled from the server's current
    // list.
    this.activity.loadBankCards();
  }
  
  @Override
  public void onException(Exception e) {}
}
