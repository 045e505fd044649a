/*
 * Moves an HTTP response for ConformOrdersActivity onto the UI thread. An error body goes to
 * RenzhengCheckTask and a success body to AddressParseTask, each given this callback and the raw
 * body.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class ConformOrdersCallback extends HttpClient.HttpCallback {
    final ConformOrdersActivity activity;

    ConformOrdersCallback(ConformOrdersActivity conformOrdersActivity) {
        this.activity = conformOrdersActivity;
    }

    @Override
    public void onError(String responseBody) throws Exception {
        activity.runOnUiThread(new RenzhengCheckTask(this,responseBody));

    }

    @Override
    public void onSuccess(String responseBody) throws Exception {
        activity.runOnUiThread(new AddressParseTask(this,responseBody));

    }

    /**
     * Exceptions are dropped here with no UI update.
     */
    @Override
    public void onException(Exception e) {}

}
