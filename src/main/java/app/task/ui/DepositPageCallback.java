package app.task.ui;

import app.util.HttpClient;

/**
 * Relays the deposit-page HTTP response to the record list screen. Only success is acted on;
 * errors and exceptions are not handled.
 */
class DepositPageCallback extends HttpClient.HttpCallback {
    final RecordListFragment fragment;

    DepositPageCallback(final RecordListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final String result) throws Exception {
        // DepositPageRunnable updates returnAdapter and the views, so it runs on the UI thread.
        this.fragment.getAttachActivity().runOnUiThread(new DepositPageRunnable(this, result));
    }

    @Override
    public void onException(final Exception ex) {
    }

    @Override
    public void onError(final String s) throws Exception {
    }
}
