/*
 * Receives the verification response for RenzhengActivity and hands the raw body to
 * UserInfoUpdater on the UI thread. Errors and exceptions are ignored, so the screen keeps
 * whatever it showed before.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class RenzhengDataCallback extends HttpClient.HttpCallback {
    final RenzhengActivity activity;

    RenzhengDataCallback(RenzhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseData) throws Exception {
        activity.runOnUiThread(new UserInfoUpdater(this, responseData));
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String failReason) throws Exception {
    }
}
