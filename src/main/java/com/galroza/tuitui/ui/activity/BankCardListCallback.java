/*
 * Handles the bank-card list request. Errors and exceptions only call refreshComplete to end the
 * refresh. A successful body goes to BankCardListLoadRunnable through runOnUiThread, so parsing
 * and adapter updates happen on the main thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class BankCardListCallback extends HttpClient.HttpCallback {
  final BankCardListActivity activity;
  
  BankCardListCallback(BankCardListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(String json) throws Exception {
    this.activity.refreshComplete();
  }
  
  @Override
  public void onSuccess(String json) throws Exception {
    this.activity.runOnUiThread(new BankCardListLoadRunnable(this, json));
  }
  
  @Override
  public void onException(Exception e) {
    this.activity.refreshComplete();
  }
}
