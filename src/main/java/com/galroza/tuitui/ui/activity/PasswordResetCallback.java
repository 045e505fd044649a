/*
 * Receives the request whose data holds the phone number for PasswordResetActivity. A success
 * hands the body to PhoneInfoUpdater on the UI thread, an error hides the dialog, and an exception
 * is ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class PasswordResetCallback extends HttpClient.HttpCallback {
    final PasswordResetActivity activity;

    PasswordResetCallback(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String response) throws Exception {
        this.activity.hideDialog();
    }

    @Override
    public void onSuccess(String response) throws Exception {
        this.activity.runOnUiThread(new PhoneInfoUpdater(this, response));
    }
}
