package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class WithdrawCallback extends HttpClient.HttpCallback {
        final WithdrawActivity activity;

        WithdrawCallback(WithdrawActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(String response) throws Exception {
            // Both results are handed to the UI thread. The error body goes with the error, but
            // the success body is not passed on.
            activity.runOnUiThread(new ErrorDisplayRunnable(this, response));

        }

        @Override
        public void onSuccess(String response) throws Exception {
            activity.runOnUiThread(new WithdrawSubmitRunnable(this));
        }

        @Override
        public void onException(Exception exception) {

        }
    }
