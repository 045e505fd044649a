package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Failure and error are both ignored. Only a success updates the screen, through ZhuanzhangNextBalanceUpdater
 * on the UI thread.
 */
class ZhuanzhangNextCallback extends HttpClient.HttpCallback {

    final ZhuanzhangNextActivity activity;

    ZhuanzhangNextCallback(final ZhuanzhangNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String data) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String data) throws Exception {
        activity.runOnUiThread(new ZhuanzhangNextBalanceUpdater(this, data));
    }
}
