/*
 * Relays the verification-info HTTP response to MoneyFragment. Only success is acted on; errors
 * and exceptions are not handled.
 */
package app.task.ui;

import app.util.HttpClient;

class VerifyInfoCallback extends HttpClient.HttpCallback {
    final MoneyFragment fragment;

    VerifyInfoCallback(final MoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final String result) throws Exception {
        // VerifyInfoRunnable writes MoneyFragment fields, so it is posted to the UI thread.
        this.fragment.getAttachActivity().runOnUiThread(new VerifyInfoRunnable(this, result));
    }

    @Override
    public void onException(final Exception ex) {
    }

    @Override
    public void onError(final String s) throws Exception {
    }
}
