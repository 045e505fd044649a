/*
 * Relays the deposit-list HTTP response to the record list screen. Only a successful response is
 * acted on; errors and exceptions are not handled.
 */
package app.task.ui;

import app.util.HttpClient;

class DepositListCallback extends HttpClient.HttpCallback {
    final RecordListFragment fragment;

    DepositListCallback(final RecordListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(final String s) throws Exception {
    }

    @Override
    public void onSuccess(final String result) throws Exception {
        // DepositListRunnable touches the adapter and views, so the body is handed to it on the UI
        // thread.
        this.fragment.getAttachActivity().runOnUiThread(new DepositListRunnable(this, result));
    }

    @Override
    public void onException(final Exception ex) {
    }
}
