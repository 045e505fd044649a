/*
 * Requests the team member count for TeamActivity and hands a successful body to
 * TeamChildCountUpdater on the UI thread. Error and exception replies are ignored, so the count
 * text stays as it was.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class TeamChildCountCallback extends HttpClient.HttpCallback{

    final TeamActivity teamActivity;
    TeamChildCountCallback(TeamActivity teamActivity) {
        this.teamActivity = teamActivity;
    }

    @Override
    public void onSuccess(String response) throws Exception {
        teamActivity.runOnUiThread(new TeamChildCountUpdater(this, response));
    }

    @Override
    public void onError(String response) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }
}
