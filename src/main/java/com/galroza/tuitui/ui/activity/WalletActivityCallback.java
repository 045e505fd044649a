/*
 * Handles WalletActivity's info request. Only a successful body is acted on: it is passed unparsed
 * to WalletInfoRunnable on the UI thread. Errors and exceptions are dropped.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WalletActivityCallback extends HttpClient.HttpCallback {
  final WalletActivity activity;
  
  WalletActivityCallback(WalletActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String data) throws Exception {}
  
  @Override
  public void onSuccess(String data) throws Exception {
    this.activity.runOnUiThread(new WalletInfoRunnable(this, data));
  }
  
  @Override
  public void onException(Exception e) {}
}
