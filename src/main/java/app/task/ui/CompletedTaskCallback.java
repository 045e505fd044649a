/*
 * Receives the completed-task reply and hands its JSON to a CompletedTaskUpdater posted with
 * runOnUiThread, so adapter and view changes run on the UI thread; errors and exceptions do
 * nothing.
 */
package app.task.ui;

import app.util.HttpClient;

class CompletedTaskCallback extends HttpClient.HttpCallback {
    final CompletedTaskFragment fragment;

    CompletedTaskCallback(CompletedTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {

    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new CompletedTaskUpdater(this, json));
    }

    @Override
    public void onException(Exception e) {

    }
}
