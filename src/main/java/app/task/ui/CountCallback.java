/*
 * Receives the count response for HomeFragment and passes the body to CountUpdateRunnable on the
 * UI thread; the error and exception callbacks do nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class CountCallback extends HttpClient.HttpCallback {

    final HomeFragment fragment;

    CountCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new CountUpdateRunnable(this,json));
    }

    @Override
    public void onException(Exception e) {

    }
}
