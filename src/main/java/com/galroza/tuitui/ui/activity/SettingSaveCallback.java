/*
 * Handles SettingActivity's profile-save request and keeps the submitted name and qq beside the
 * activity. An error body goes to ProfileSaveRunnable and success to RefreshInfoRunnable, both on
 * the UI thread. Exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class SettingSaveCallback extends HttpClient.HttpCallback {
  final SettingActivity activity;
  
  final String name;
  
  final String qq;
  
  SettingSaveCallback(SettingActivity activity, String name, String qq) {
    this.activity = activity;
    this.name = name;
    this.qq = qq;
  }
  
  @Override
  public void onError(String data) throws Exception {
    this.activity.runOnUiThread(new ProfileSaveRunnable(this, data));
  }
  
  @Override
  public void onSuccess(String data) throws Exception {
    this.activity.runOnUiThread(new RefreshInfoRunnable(this));
  }
  
  @Override
  public void onException(Exception e) {}
}
