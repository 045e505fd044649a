/*
 * Handles the record list response for RecordListFragment: a success posts a RecordPageUpdater to
 * the UI thread, while errors and exceptions have empty handlers and leave the list as it is.
 */
package app.task.ui;

import app.util.HttpClient;

class RecordCallback extends HttpClient.HttpCallback {
    final RecordListFragment fragment;
    RecordCallback(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    @Override

    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new RecordPageUpdater(this, json));
    }

    @Override
    public void onException(Exception e) {

    }
    @Override
    public void onError(String msg) throws Exception {

    }
}
