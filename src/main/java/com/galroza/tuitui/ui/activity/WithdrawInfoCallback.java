package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Only the onSuccess body is used, applied on the UI thread; onError and onException do nothing.
 */
class WithdrawInfoCallback extends HttpClient.HttpCallback {

    final WithdrawActivity activity;

    WithdrawInfoCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String info) throws Exception {

    }

    @Override
    public void onSuccess(String body) throws Exception {
        activity.runOnUiThread(new WithdrawInfoTask(this, body));
    }

    @Override
    public void onException(Exception error) {

    }

}
