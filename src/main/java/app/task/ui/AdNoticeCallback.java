package app.task.ui;

import app.util.HttpClient;

/**
 * On success, posts the body to AdNoticeRunnable on the UI thread; errors are ignored.
 */
class AdNoticeCallback extends HttpClient.HttpCallback {
    final HomeFragment outer;

    AdNoticeCallback(HomeFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        outer.getAttachActivity().runOnUiThread(new AdNoticeRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {}

    @Override
    public void onError(String result) throws Exception {}
}
