/*
 * Fills PayActivity from the pay info reply on the UI thread. It shows union_id, sets the price
 * from money and the level, shows the balance, and records the password and contract flags.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PayInfoUpdater implements Runnable {
    final PayInfoCallback callback;
    final String json;
    PayInfoUpdater(PayInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject data = JSON.parseObject(json).getJSONObject("data");
        callback.payActivity.tv_id.setText(data.getString("union_id"));
        // payType is read later by PayConfirmListener to choose between the T0 and T1 endpoints.
        callback.payActivity.payType = data.getString("level");
        if (callback.payActivity.payType.equals("T0")) {
            callback.payActivity.tv_price.setText(callback.payActivity.money + "水晶");
        } else if (callback.payActivity.payType.equals("T1")) {
            // Higher levels show money minus a fixed amount: T1 100, T2 500, T3 1000, T4 3000, T5
            // 5000. For example, money "3000" at T2 shows 2500.0水晶, since a float prints with a
            // decimal. T0 shows money as is, and an unknown level leaves the price text unchanged.
            callback.payActivity.tv_price.setText((Float.parseFloat(callback.payActivity.money) - 100) + "水晶");
        } else if (callback.payActivity.payType.equals("T2")) {
            callback.payActivity.tv_price.setText((Float.parseFloat(callback.payActivity.money) - 500) + "水晶");
        } else if (callback.payActivity.payType.equals("T3")) {
            callback.payActivity.tv_price.setText((Float.parseFloat(callback.payActivity.money) - 1000) + "水晶");
        } else if (callback.payActivity.payType.equals("T4")) {
            callback.payActivity.tv_price.setText((Float.parseFloat(callback.payActivity.money) - 3000) + "水晶");
        } else if (callback.payActivity.payType.equals("T5")) {
            callback.payActivity.tv_price.setText((Float.parseFloat(callback.payActivity.money) - 5000) + "水晶");
        }
        //余额
        callback.payActivity.tv_yue.setText("(余额：" + data.getString("balance") + ")");

        //是否设置支付密码
        callback.payActivity.passwordSet = data.getBoolean("bound_payment_password");

        //获取合同签署状态
        callback.payActivity.alipayAvailable = data.getJSONObject("xxx").getBoolean("contract");
    }
}
