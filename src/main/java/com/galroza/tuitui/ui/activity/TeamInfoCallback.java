/*
 * Fetches a team listing for TeamActivity and hands a successful body to TeamCountUpdater on the
 * UI thread, which uses only the pagination total. Errors and exceptions are ignored.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class TeamInfoCallback extends HttpClient.HttpCallback {
    final TeamActivity teamActivity;
    TeamInfoCallback(TeamActivity teamActivity) {
        this.teamActivity = teamActivity;
    }
    @Override
    public void onSuccess(String response) throws Exception {
        teamActivity.runOnUiThread(new TeamCountUpdater(this, response));
    }

    @Override
    public void onError(String response) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }
}
