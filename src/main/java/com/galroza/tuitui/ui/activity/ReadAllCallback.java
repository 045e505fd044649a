/*
 * Reply handler for the read-all call of MessageActivity. It touches the screen only through toast
 * and RefreshRunnable, which gets this callback to reach the activity.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class ReadAllCallback extends HttpClient.HttpCallback {

    final MessageActivity activity;

    ReadAllCallback(MessageActivity messageActivity) {
        activity = messageActivity;
    }

    /**
     * Network errors are ignored without any message.
     */
    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String json) throws Exception {
        // Shows the server's message as a toast.
        activity.toast(JSON.parseObject(json).getString("message"));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        // The success body is ignored; only the read state is refreshed, on the UI thread.
        activity.runOnUiThread(new RefreshRunnable(this));
    }
}
