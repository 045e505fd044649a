package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class TeamChildCountCallback extends HttpClient.HttpCallback{

    final TeamActivity teamActivity;
    TeamChildCountCallback(TeamActivity teamActivity) {
        this.teamActivity = teamActivity;
    }

    @Override
    public void onSuccess(String s) throws Exception {
        // tv is updated on the UI thread. Failure and error leave it unchanged.
        teamActivity.runOnUiThread(new TeamChildCountUpdater(this, s));
    }

    @Override
    public void onError(String s) throws Exception {

    }

    @Override
    public void onException(Exception e) {

    }
}
