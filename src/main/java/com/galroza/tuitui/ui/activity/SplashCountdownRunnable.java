/*
 * Drives the splash screen's skip countdown. Each run decrements countdown and updates tv_count.
 * It then reposts itself after 1000 ms, or, on reaching 0, calls initSdk, opens LoginActivity and
 * finishes.
 */
package com.galroza.tuitui.ui.activity;

class SplashCountdownRunnable implements Runnable {
  final SplashActivity activity;
  
  SplashCountdownRunnable(SplashActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    this.activity.countdown = this.activity.countdown - 1;
    this.activity.tv_count.setText("跳过 " + this.activity.countdown);
    if (this.activity.countdown == 0) {
      this.activity.initSdk();
      this.activity.startActivity(LoginActivity.class);
      this.activity.finish();
    } else {
      this.activity.postDelayed(this, 1000L);
    } 
  }
}
