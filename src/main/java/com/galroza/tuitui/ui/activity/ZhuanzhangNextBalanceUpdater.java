/*
 * Parses the user-info body's data object and records whether a payment password is bound. It then
 * passes the balance string to ZhuanzhangNextActivity through one of two methods.
 */
package com.galroza.tuitui.ui.activity;

import app.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Applies a user-info response on whatever thread runs it; the balance is shown here when the
 * activity was opened without an "id" extra, else with the recipient looked up by that id.
 */
class ZhuanzhangNextBalanceUpdater implements Runnable{

    final String json;
    final ZhuanzhangNextCallback owner;

    ZhuanzhangNextBalanceUpdater(ZhuanzhangNextCallback owner, String json){
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject jo = JSON.parseObject(json).getJSONObject("data");

        // Only a true value sets payPasswordSet; false leaves the flag as it was and never clears
        // it.
        if(jo.getBoolean("bound_payment_password")){
            owner.activity.payPasswordSet = true;
        }

        // A null or empty "id" extra both count as absent, so either one refreshes the balance.
        if(StringUtils.isEmpty(owner.activity.getIntent().getStringExtra("id"))) {

            owner.activity.updateBalance(jo.getString("balance"));

        } else {
            // The balance string is passed on unchanged to loadRecipient rather than shown here.
            owner.activity.loadRecipient(jo.getString("balance"));
        }
    }


}
