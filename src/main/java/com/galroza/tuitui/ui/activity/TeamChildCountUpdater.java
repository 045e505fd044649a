/*
 * On the UI thread, reads data.child_count and shows it in TeamActivity's tv after a fixed label.
 * For example, a count of 12 becomes 我的团队总人数：12.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class TeamChildCountUpdater implements Runnable {

    final TeamChildCountCallback callback;
    final String json;
    TeamChildCountUpdater(TeamChildCountCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject object = JSON.parseObject(json);
        callback.teamActivity.tv.setText("我的团队总人数：" + object.getJSONObject("data").getString("child_count"));
    }

}
