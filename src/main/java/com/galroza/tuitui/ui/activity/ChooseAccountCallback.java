/*
 * Feeds the transfer-history reply to ChooseAccountActivity: a successful body goes to
 * TransferHistoryRunnable on the UI thread, which fills the activity's list and adapter, and
 * failures are dropped.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class ChooseAccountCallback extends HttpClient.HttpCallback {

    final ChooseAccountActivity activity;


    ChooseAccountCallback(ChooseAccountActivity chooseAccountActivity) {
        activity = chooseAccountActivity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String json) throws Exception {
    }

    @Override
    public void onSuccess(String json) throws Exception {

        activity.runOnUiThread(new TransferHistoryRunnable(this, json));
    }
}
