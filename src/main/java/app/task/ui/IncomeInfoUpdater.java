/*
 * Runs on the UI thread with the income reply posted by IncomeRequestCallback, keeps the reply's
 * data object on MoneyFragment, and fills the four amount fields or masks them.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class IncomeInfoUpdater implements Runnable {
    final IncomeRequestCallback owner;
    final String json;

    IncomeInfoUpdater(IncomeRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(json);
        // Stored on the fragment because TransferCheckCallback later reads total_amount from it; a
        // reply with no "data" object leaves this null, and the getString calls below then throw.
        owner.fragment.incomeInfo = jsonObject.getJSONObject("data");
        // When eyeOff is set, the four amounts show "**", but the interest line below is filled in
        // either way.
        if (!owner.fragment.eyeOff) {
            owner.fragment.tv_all_income.setText(owner.fragment.incomeInfo.getString("total_income"));
            owner.fragment.tv_total.setText(owner.fragment.incomeInfo.getString("total_amount"));
            owner.fragment.tv_yesterday_income.setText(owner.fragment.incomeInfo.getString("yesterday_income"));
            owner.fragment.tv_tomorrow_income.setText(owner.fragment.incomeInfo.getString("estimated_earn"));
        } else {
            owner.fragment.tv_all_income.setText("**");
            owner.fragment.tv_yesterday_income.setText("**");
            owner.fragment.tv_total.setText("**");
            owner.fragment.tv_tomorrow_income.setText("**");
        }
        owner.fragment.tv_day_percent.setText(owner.fragment.incomeInfo.getString("interest"));
    }
}
