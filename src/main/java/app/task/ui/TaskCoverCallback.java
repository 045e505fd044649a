/*
 * Passes a successful cover reply to CoverLoadRunnable on the UI thread so Glide can bind it to
 * the home fragment; exceptions and error replies are dropped.
 */
package app.task.ui;

import app.util.HttpClient;

class TaskCoverCallback extends HttpClient.HttpCallback {
    final HomeFragment fragment;

    TaskCoverCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new CoverLoadRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {}

    @Override
    public void onError(String result) throws Exception {}
}
