/*
 * Delivers the results of the team list request to a RecordListFragment. TeamParseTask turns a
 * success body into the list, and TeamListErrorTask handles an error body. Both are posted to the
 * UI thread and reach the fragment through this callback.
 */
package app.task.ui;

import app.util.HttpClient.HttpCallback;

/**
 * Success bodies go to TeamParseTask as list data, and onResponse bodies are shown as a message.
 * Both run on the UI thread; a network error is toasted.
 */
class TeamListCallback extends HttpCallback {
    final RecordListFragment fragment;

    TeamListCallback(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TeamListErrorTask(this, json));
    }

    @Override
    public void onSuccess(String json) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TeamParseTask(this, json));

    }

    @Override
    public void onException(Exception e) {
        fragment.toast("请求失败");
    }
}
