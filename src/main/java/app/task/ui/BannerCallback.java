/*
 * Receives the banner HTTP response for OneBuyFragment and passes the body to BannerUpdateRunnable
 * on the UI thread; the error and exception callbacks do nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class BannerCallback extends HttpClient.HttpCallback {

    final OneBuyFragment fragment;

    BannerCallback(OneBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new BannerUpdateRunnable(this, json));
    }

    @Override
    public void onException(Exception e) {

    }
}
