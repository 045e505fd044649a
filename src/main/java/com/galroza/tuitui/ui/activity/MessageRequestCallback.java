/*
 * Handles the response to a message request: an error shows the server's message as a toast, an
 * exception is ignored, and success posts a runnable to the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

import com.alibaba.fastjson.JSON;

class MessageRequestCallback extends HttpClient.HttpCallback {
    final MessageActivity activity;

    MessageRequestCallback(MessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String jsonText) throws Exception {
        // Shows the server's "message" field as a toast. Network errors produce no feedback.
        activity.toast(JSON.parseObject(jsonText).getString("message"));
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onSuccess(String jsonText) throws Exception {
        // The success body is never read; EmptyRunnable receives this callback and runs on the UI
        // thread.
        activity.runOnUiThread(new EmptyRunnable(this));
    }
}
