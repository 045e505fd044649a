/*
 * Receives the withdraw-records response for WithdrawDetailActivity and hands each body, together
 * with this callback, to a Runnable posted on that activity's UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WithdrawRecordsCallback extends HttpClient.HttpCallback {

    final WithdrawDetailActivity activity;

    WithdrawRecordsCallback(WithdrawDetailActivity withdrawDetailActivity) {
        activity = withdrawDetailActivity;
    }

    /**
     * Exceptions are swallowed, so the activity gets no callback of any kind for them.
     */
    @Override
    public void onException(Exception exc) {
    }

    /**
     * Both failure and success bodies are handled on the UI thread.
     */
    @Override
    public void onError(String response) throws Exception {

       activity.runOnUiThread(new ShowVerifyDialogRunnable(this, response));
    }

    @Override
    public void onSuccess(String response) throws Exception {
       activity.runOnUiThread(new WithdrawListRunnable(this, response));
    }
}
