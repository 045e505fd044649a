/*
 * Receives the info request for BaozhengjinActivity. A success passes the raw body to
 * BaozhengjinInfoUpdater on the UI thread, and an error only hides the dialog. onException leaves
 * the dialog as it is.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class BaozhengjinCallback extends HttpClient.HttpCallback {
    final BaozhengjinActivity activity;

    BaozhengjinCallback(BaozhengjinActivity activity) {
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
        this.activity.runOnUiThread(new BaozhengjinInfoUpdater(this, response));
    }
}
