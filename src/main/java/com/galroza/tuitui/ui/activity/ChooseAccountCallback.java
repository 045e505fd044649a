package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class ChooseAccountCallback extends HttpClient.HttpCallback {

    final ChooseAccountActivity activity;


    ChooseAccountCallback(ChooseAccountActivity chooseAccountActivity) {
        activity = chooseAccountActivity;
    }

    /**
     * Errors and failures are ignored, and the account list stays as it was.
     */
    @Override
    public void onException(Exception exc) {
    }

    @Override
    public void onError(String str) throws Exception {
    }

    @Override
    public void onSuccess(String str) throws Exception {

        // The response is parsed and added to the list on the UI thread.
        activity.runOnUiThread(new TransferHistoryRunnable(this, str));
    }
}
