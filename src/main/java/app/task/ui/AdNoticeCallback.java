/*
 * Receives the notice list reply and hands the body to AdNoticeRunnable on the UI thread, since
 * that step rebuilds views; exceptions and error replies are dropped.
 */
package app.task.ui;

import app.util.HttpClient;

class AdNoticeCallback extends HttpClient.HttpCallback {
    final HomeFragment fragment;

    AdNoticeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new AdNoticeRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {}

    @Override
    public void onError(String result) throws Exception {}
}
