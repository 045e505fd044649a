/*
 * Runnable that opens ZhuanzhangNextActivity from an AccountCheckCallback response, passing the
 * data object's union_id and avatar as the "account" and "avatar" extras together with the
 * activity's money value.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class ZhuanzhangDataTask implements Runnable {
    final AccountCheckCallback holder;
    final String json;

    ZhuanzhangDataTask(AccountCheckCallback callback, String response) {
        this.holder = callback;
        this.json = response;
    }

    @Override
    public void run() {
        // Both extras come from the nested data object, not from the top level of the response.
        JSONObject data = JSON.parseObject(this.json).getJSONObject("data");
        Intent intent = new Intent(this.holder.activity, ZhuanzhangNextActivity.class);
        intent.putExtra("account", data.getString("union_id"));
        intent.putExtra("avatar", data.getString("avatar"));
        // money is read when run() executes, not when the task is created.
        intent.putExtra("money", this.holder.activity.money);
        this.holder.activity.startActivity(intent);
    }
}
