package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

/**
 * Ignores every outcome, for requests whose reply needs no handling.
 */
class EmptyMessageCallback extends HttpClient.HttpCallback {

    final MessageActivity activity;

    EmptyMessageCallback(MessageActivity messageActivity) {

        activity = messageActivity;
    }

    @Override
    public void onException(Exception exc) {
    }

    @Override
    public void onError(String str) throws Exception {
    }

    @Override
    public void onSuccess(String str) throws Exception {
    }
}
