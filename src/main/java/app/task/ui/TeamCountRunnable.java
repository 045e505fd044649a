/*
 * Fills SignedTeamFragment's three level counts from the reply's data object and appends the
 * people suffix to each one.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class TeamCountRunnable implements Runnable {
    final TeamCountCallback owner;
    final String result;

    TeamCountRunnable(TeamCountCallback callback, String result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        JSONObject data = JSON.parseObject(this.result).getJSONObject("data");
        // A value of "5" under l1 shows as "5人"; the value is used as text and is not parsed.
        this.owner.fragment.tv_l1.setText(data.getString("l1") + "人");
        this.owner.fragment.tv_l2.setText(data.getString("l2") + "人");
        this.owner.fragment.tv_l3.setText(data.getString("l3") + "人");
    }
}
