/*
 * Handles the bound-password HTTP reply for TransferOutActivity: a successful body goes to
 * BoundPasswordRunnable on the UI thread, while errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class BoundPasswordCallback extends HttpClient.HttpCallback {

    final TransferOutActivity activity;

    BoundPasswordCallback(TransferOutActivity transferOutActivity) {
        activity = transferOutActivity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String json) throws Exception {
    }

    @Override
    public void onSuccess(String json) throws Exception {

       activity.runOnUiThread(new BoundPasswordRunnable(this, json));
    }
}
