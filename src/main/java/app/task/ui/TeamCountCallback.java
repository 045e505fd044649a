/*
 * Posts a successful team-count reply to TeamCountRunnable on the UI thread so it can set
 * SignedTeamFragment's three count labels; exceptions and error replies are ignored.
 */
package app.task.ui;

import app.util.HttpClient;

class TeamCountCallback extends HttpClient.HttpCallback {
    final SignedTeamFragment fragment;

    TeamCountCallback(SignedTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) throws Exception {
        fragment.getAttachActivity().runOnUiThread(new TeamCountRunnable(this, result));
    }

    @Override
    public void onException(Exception error) {}

    @Override
    public void onError(String result) throws Exception {}
}
