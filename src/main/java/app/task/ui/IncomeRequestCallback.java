/*
 * Receives the income reply for MoneyFragment and posts an IncomeInfoUpdater with runOnUiThread so
 * the TextViews are set on the UI thread; errors and exceptions do nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class IncomeRequestCallback extends HttpClient.HttpCallback {
    final MoneyFragment fragment;

    IncomeRequestCallback(MoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new IncomeInfoUpdater(this, json));
    }

    @Override
    public void onException(Exception e) {

    }
}
