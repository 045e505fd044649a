package app.task.ui;

import app.util.HttpClient;

/**
 * Failures and errors are dropped; a success hands the body to CompletedTaskUpdater on the UI
 * thread.
 */
class CompletedTaskCallback extends HttpClient.Callback {
    final ProductListFragment fragment;

    CompletedTaskCallback(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new CompletedTaskUpdater(this, json));
    }

    @Override
    public void onError(Exception e) {

    }
}
