/*
 * Applies one page of a Team JSON response, on the UI thread, to the fragment reached through
 * TeamListCallback. On page 1 the adapter is cleared first, so a reload replaces the rows instead
 * of appending to them. Rows are then added or the empty state is shown, and the page counter and
 * total page count are updated from pagination metadata.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Team;
import com.galroza.tuitui.ui.activity.TeamActivity;

class TeamParseTask implements Runnable {
    final String json;
    final TeamListCallback callback;

    TeamParseTask(TeamListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // page still holds the number of the page just loaded, because it is only incremented
        // further down.
        if (callback.fragment.page == 1) {
            callback.fragment.teamAdapter.clearData();
        }
        Gson gson = new Gson();

        Team team = gson.fromJson(json, Team.class);
        if (team.getData().size() == 0) {
            callback.fragment.showEmpty();
        } else {
            callback.fragment.showComplete();
            callback.fragment.teamAdapter.addData(team.getData());
        }
        if (team.getMeta() != null && team.getMeta().getPagination() != null) {
            callback.fragment.page += 1;
            callback.fragment.totalPages = team.getMeta().getPagination().getTotal_pages();
        }
        // Only the registered/all list writes the total into rb1, and only with pagination. The host
        // activity must be TeamActivity here; for example, a total of 12 gives "已注册12人".
        if (callback.fragment.level.equals("registered") && callback.fragment.type.equals("all")
                && team.getMeta() != null && team.getMeta().getPagination() != null) {
            ((TeamActivity) callback.fragment.getAttachActivity()).rb1.setText("已注册" + team.getMeta().getPagination().getTotal() + "人");

        }
    }
}
