/*
 * Receives the recent-purchases response for OneBuyFragment and passes the body to
 * BuyMessageRunnable on the UI thread; the error and exception callbacks do nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class BuyMessageCallback extends HttpClient.HttpCallback {

    final OneBuyFragment fragment;

    BuyMessageCallback(OneBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new BuyMessageRunnable(this,json));
    }

    @Override
    public void onException(Exception e) {

    }
}
