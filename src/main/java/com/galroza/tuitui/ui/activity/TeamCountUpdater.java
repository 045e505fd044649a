/*
 * Parses the team reply with Gson into Team. When both meta and pagination are present, it shows
 * the pagination total on rb2 (for example, total 8 gives 已签约8人); otherwise rb2 is left unchanged.
 */
package com.galroza.tuitui.ui.activity;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Team;

class TeamCountUpdater implements Runnable {
    final TeamInfoCallback callback;
    final String json;
    TeamCountUpdater(TeamInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        final Team team = new Gson().fromJson(json, Team.class);
        if (team.getMeta() != null && team.getMeta().getPagination() != null)
            callback.teamActivity.rb2.setText("已签约" + team.getMeta().getPagination().getTotal() + "人");
    }
}
