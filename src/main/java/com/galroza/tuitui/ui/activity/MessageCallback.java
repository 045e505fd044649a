/*
 * HTTP callback for MessageActivity's message list. A successful body is handed to
 * MessageParseTask on the UI thread, and errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class MessageCallback extends HttpClient.HttpCallback {
    final MessageActivity activity;

    MessageCallback(MessageActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onError(String message) throws Exception {
    }

    @Override
    public void onSuccess(String json) throws Exception {
        activity.runOnUiThread(new MessageParseTask(this, json));
    }

    @Override
    public void onException(Exception e) {
    }
}
