/*
 * HTTP callback for RecordListFragment that posts a successful JSON body to the activity's UI
 * thread as a QuestionParseTask. Errors and exceptions are ignored, so the list stays unchanged on
 * failure.
 */
package app.task.ui;

import app.util.HttpClient.HttpCallback;

class QuestionCallback extends HttpCallback {
    final RecordListFragment fragment;

    QuestionCallback(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new QuestionParseTask(this, json));
    }

    @Override
    public void onException(Exception e) {

    }

    @Override
    public void onError(String json) throws Exception {

    }
}
