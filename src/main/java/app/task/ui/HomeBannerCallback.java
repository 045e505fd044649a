/*
 * HTTP callback for HomeFragment's banner request that moves the success body onto the UI thread,
 * where BannerListRunnable handles it.
 */
package app.task.ui;

import app.util.HttpClient;

/**
 * On success, posts the raw body to BannerListRunnable on the UI thread; errors and raw responses
 * are ignored.
 */
class HomeBannerCallback extends HttpClient.HttpCallback {
    final HomeFragment fragment;

    HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        // Switching to the UI thread here lets BannerListRunnable touch views; the fragment must
        // still be attached.
        fragment.getAttachActivity().runOnUiThread(new BannerListRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {}

    @Override
    public void onError(String result) throws Exception {}
}
