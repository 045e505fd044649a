/*
 * Handles the password reset submission for PasswordForgetActivity. Error bodies go to
 * PasswordForgetErrorRunnable on the UI thread, success toasts and closes the screen, and
 * exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class PasswordResetRequestCallback extends HttpClient.HttpCallback {
    final PasswordForgetActivity owner;

    PasswordResetRequestCallback(PasswordForgetActivity activity) {
        this.owner=activity;
    }

    @Override
    public void onError(String jsonString) throws Exception {
        owner.runOnUiThread(new PasswordForgetErrorRunnable(this, jsonString));
    }

    @Override
    public void onSuccess(String response) throws Exception {
        owner.toast("登录密码设置成功");
        owner.finish();
    }

    @Override
    public void onException(Exception e) {
    }
}
