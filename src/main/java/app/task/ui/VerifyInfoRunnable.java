package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stores the profile on MoneyFragment and marks it real-name verified when all five checks pass.
 */
class VerifyInfoRunnable implements Runnable {
    final VerifyInfoCallback outer;
    final String result;

    VerifyInfoRunnable(final VerifyInfoCallback outer, final String result) {
        super();
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        final JSONObject json = JSON.parseObject(this.result);
        this.outer.fragment.userInfo = json.getJSONObject("data");
        if (this.outer.fragment.userInfo.getBoolean("id_card_verified") && this.outer.fragment.userInfo.getBoolean("bank_card_verified") && this.outer.fragment.userInfo.getBoolean("bound_wechat") && this.outer.fragment.userInfo.getJSONObject("leader") != null && this.outer.fragment.userInfo.getBoolean("bound_wx_pay")) {
            // Only ever set to true here. A later failing response does not reset it.
            this.outer.fragment.realNameVerified = true;
        }
    }
}
