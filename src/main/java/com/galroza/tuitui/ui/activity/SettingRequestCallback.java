/*
 * Handles a settings request for SettingActivity by moving the work onto the UI thread. Error
 * bodies go to MessageDialogRunnable, success goes to ProfileRefreshTask, and exceptions are
 * ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class SettingRequestCallback extends HttpClient.HttpCallback {
    final SettingActivity owner;

    SettingRequestCallback(SettingActivity activity) {
        this.owner=activity;
    }

    @Override
    public void onError(String jsonString) throws Exception {
        owner.runOnUiThread(new MessageDialogRunnable(this, jsonString));
    }

    @Override
    public void onSuccess(String result) throws Exception {
        owner.runOnUiThread(new ProfileRefreshTask(this));
    }

    @Override
    public void onException(Exception e) {

    }
}
