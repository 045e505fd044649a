/*
 * HTTP callback for MessageActivity whose handlers all do nothing, so the reply, error or
 * exception has no visible effect.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class EmptyMessageCallback extends HttpClient.HttpCallback {

    final MessageActivity activity;

    EmptyMessageCallback(MessageActivity messageActivity) {

        activity = messageActivity;
    }

    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(String json) throws Exception {
    }

    @Override
    public void onSuccess(String json) throws Exception {
    }
}
