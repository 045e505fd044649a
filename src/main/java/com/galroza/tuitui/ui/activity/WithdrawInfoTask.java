/*
 * Applies the withdraw-info response to WithdrawActivity on the UI thread. It stores the data
 * object as userInfo, its bound_payment_password flag as hasPayPassword and its withdraw_rule
 * object as feeConfig. It then shows the balance and a fee notice built from three feeConfig
 * fields. When bank_card_verified is false, it opens a non-cancelable dialog whose
 * WithdrawBindCardListener leads to card binding.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class WithdrawInfoTask implements Runnable {

    final WithdrawInfoCallback owner;
    final String json;
    WithdrawInfoTask(WithdrawInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject object = JSON.parseObject(json);
        owner.activity.userInfo = object.getJSONObject("data");
        owner.activity.hasPayPassword = owner.activity.userInfo.getBoolean("bound_payment_password");

        owner.activity.feeConfig = owner.activity.userInfo.getJSONObject("withdraw_rule");
        owner.activity.tv_money.setText(owner.activity.userInfo.getString("balance"));
        owner.activity.tv_withdraw_rule.setText("温馨提示：D0到账手续费" + owner.activity.feeConfig.getString("d_arrive_handing_fee") + "%+" + owner.activity.feeConfig.getString("d_single_handing_fee") + "单笔手续费，T+1到账手续费" + owner.activity.feeConfig.getString("t_arrive_handing_fee") + "%，未满十水晶不可提现。");

        // The key must be present, because getBoolean yields null for a missing key and unboxing
        // that into this boolean throws.
        boolean isBound = owner.activity.userInfo.getBoolean("bank_card_verified");
        if (!isBound) {
            new ConfirmDialog.Builder(owner.activity)
                    .setTitle("提示")
                    .setMessage("无法提现，请绑定银行卡")
                    .setConfirm(owner.activity.getString(R.string.common_confirm))
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new WithdrawBindCardListener(this))
                    .show();
        }

    }

}
