/*
 * Handles the reply to an address delete request. On success it passes its stored activity and
 * list position to AddressDeleteTask, which runs on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class AddressDeleteCallback extends HttpClient.HttpCallback {

    final int position;
    final AddressActivity activity;

    AddressDeleteCallback(final AddressActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onError(final String data) throws Exception {
    }

    @Override
    public void onException(final Exception e) {

    }

    @Override
    public void onSuccess(final String data) throws Exception {
        // The toast and the adapter must be touched on the UI thread, so the work is posted there
        // instead of being done in this callback.
        activity.runOnUiThread(new AddressDeleteTask(this));
    }
}
