/*
 * Stores the profile from a fastjson response in MoneyFragment.userInfo and marks the user as
 * verified when all checks pass.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class VerifyInfoRunnable implements Runnable {
    final VerifyInfoCallback callback;
    final String result;

    VerifyInfoRunnable(final VerifyInfoCallback callback, final String result) {
        super();
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        final JSONObject json = JSON.parseObject(this.result);
        this.callback.fragment.userInfo = json.getJSONObject("data");
        // It uses the same five checks as MineFragment's gates: ID card, bank card, WeChat, leader
        // and WeChat pay. realNameVerified is only ever set to true here, so a later failing
        // response leaves an earlier true in place.
        if (this.callback.fragment.userInfo.getBoolean("id_card_verified") && this.callback.fragment.userInfo.getBoolean("bank_card_verified") && this.callback.fragment.userInfo.getBoolean("bound_wechat") && this.callback.fragment.userInfo.getJSONObject("leader") != null && this.callback.fragment.userInfo.getBoolean("bound_wx_pay")) {
            this.callback.fragment.realNameVerified = true;
        }
    }
}
