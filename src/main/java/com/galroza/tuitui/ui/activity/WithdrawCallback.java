package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WithdrawCallback extends HttpClient.HttpCallback {
        final WithdrawActivity activity;

        WithdrawCallback(WithdrawActivity context) {
            activity = context;
        }

        @Override
        public void onSuccess(String response) throws Exception {
            // Both results are handed to the UI thread. The response body goes with success, but
            // the failure text is not passed on.
            activity.runOnUiThread(new ErrorDisplayRunnable(this, response));

        }

        @Override
        public void onFailure(String error) throws Exception {
            activity.runOnUiThread(new WithdrawSubmitRunnable(this));
        }

        @Override
        public void onException(Exception exception) {

        }
    }
