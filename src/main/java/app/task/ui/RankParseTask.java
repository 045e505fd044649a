/*
 * Runs on the UI thread to replace the rank list with a parsed response. It hides the loading
 * dialog and clears the adapter, then shows either the empty state or the loaded entries.
 */
package app.task.ui;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.Rank;

class RankParseTask
        implements Runnable
{
    final RankResponseCallback owner;
    final String json;

    RankParseTask(RankResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }
    
    public void run()
    {
        owner.fragment.hideDialog();
        // The adapter is cleared before parsing, so a refresh replaces the old ranks instead of
        // appending to them.
        owner.fragment.adapter.clearData();
        Rank rank = new Gson().fromJson(json, Rank.class);
        if (rank.getData().size() == 0) {
            owner.fragment.showEmpty();
        } else {
            owner.fragment.showComplete();
            owner.fragment.adapter.addData(rank.getData());
        }
    }
}
