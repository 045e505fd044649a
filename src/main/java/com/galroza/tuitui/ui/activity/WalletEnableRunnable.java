/*
 * Opens BaozhengjinActivity from the wallet screen. WalletEnableCallback queues it once the server
 * reports "enable" as true.
 */
package com.galroza.tuitui.ui.activity;

class WalletEnableRunnable implements Runnable {
  final WalletEnableCallback callback;
  
  WalletEnableRunnable(WalletEnableCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void run() {
    this.callback.activity.startActivity(BaozhengjinActivity.class);
  }
}
