/*
 * Callback for PosterActivity's request. A success goes to PosterLoadRunnable and an error body
 * goes to PosterMessageTask, both on the UI thread. An exception hides the loading dialog and
 * shows a failure toast.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class PosterCallback extends HttpClient.HttpCallback {
    final PosterActivity activity;

    PosterCallback(PosterActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) throws Exception {
        activity.runOnUiThread(new PosterLoadRunnable(this, json));
    }

    @Override
    public void onException(Exception e) {
        activity.hideDialog();
        activity.toast("请求失败");
    }

    @Override
    public void onError(String message) throws Exception {
        activity.runOnUiThread(new PosterMessageTask(this, message));
    }
}
