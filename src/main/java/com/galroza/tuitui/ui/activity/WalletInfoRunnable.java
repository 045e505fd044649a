/*
 * Parses a wallet user info response on the UI thread and keeps its "data" object in
 * WalletActivity.userInfo. It then shows that object's balance and frozen withdrawal balance in
 * the two text views.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class WalletInfoRunnable implements Runnable {
    final WalletActivityCallback parent;
    final String json;

    WalletInfoRunnable(WalletActivityCallback parent, String json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        JSONObject resultJson= JSON.parseObject(json);
        parent.activity.userInfo=resultJson.getJSONObject("data");
        parent.activity.tv_money.setText(parent.activity.userInfo.getString("balance"));
        parent.activity.tv_freeze_balance.setText("冻结提现金额：" + parent.activity.userInfo.getString("freeze_balance"));
    }
}
