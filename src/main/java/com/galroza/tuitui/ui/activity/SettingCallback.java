/*
 * Handles SettingActivity's profile request. Error and exception both close the loading dialog,
 * exceptions also show a toast, and success passes the body to ProfileUpdateTask on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class SettingCallback extends HttpClient.HttpCallback {

    final SettingActivity activity;

    SettingCallback(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String data) throws Exception {
        activity.hideDialog();
    }

    @Override
    public void onException(final Exception e) {
        activity.hideDialog();
        activity.toast("请求失败");
    }

    @Override
    public void onSuccess(final String data) throws Exception {
        activity.runOnUiThread(new ProfileUpdateTask(this, data));
    }
}
