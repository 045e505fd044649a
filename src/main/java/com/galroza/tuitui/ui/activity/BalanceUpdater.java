/*
 * Applies a balance response to the owner's activity. It parses the JSON, takes its data object,
 * stores balance as a float, shows the balance text in tv_money with a prefix, and records whether
 * a payment password is bound.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class BalanceUpdater implements Runnable {
    final TransferInCallback owner;
    final String jsonText;

    BalanceUpdater(TransferInCallback owner, String jsonText) {
        this.owner = owner;
        this.jsonText = jsonText;
    }

    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(jsonText);
        jsonObject = jsonObject.getJSONObject("data");
        owner.activity.balance= jsonObject.getFloatValue("balance");
        owner.activity.tv_money.setText("可转出余额"+jsonObject.getString("balance"));
        owner.activity.payPasswordSet= jsonObject.getBoolean("bound_payment_password");
    }
}
