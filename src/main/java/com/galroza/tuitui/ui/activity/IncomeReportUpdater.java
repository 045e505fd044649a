/*
 * Renders an income report on the UI thread. It hides the loading dialog, reads the data object,
 * shows total_income as text, and builds a fresh adapter for the activity's ViewPager with three
 * pie chart pages, each pairing the total with one part.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.base.BaseFragmentAdapter;

import app.task.ui.IncomePieChartFragment;

class IncomeReportUpdater implements Runnable {
    final IncomeReportCallback callback;
    final String json;
    IncomeReportUpdater(IncomeReportCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        callback.incomeReportActivity.hideDialog();
        JSONObject data = JSON.parseObject(json).getJSONObject("data");

        callback.incomeReportActivity.tv_ttb.setText(data.getString("total_income"));
        BaseFragmentAdapter<IncomePieChartFragment> adapter = new BaseFragmentAdapter<>(callback.incomeReportActivity);
        // Pages are added in order 1, 2, 3 for task, balance and rebate income, and each gets the
        // same total. For example, total_income 200 and task_income 50 give page 1 the values 200
        // and 50.
        adapter.addFragment(IncomePieChartFragment.newInstance(1, data.getFloat("total_income"), data.getFloat("task_income")));
        adapter.addFragment(IncomePieChartFragment.newInstance(2, data.getFloat("total_income"), data.getFloat("balance_income")));
        adapter.addFragment(IncomePieChartFragment.newInstance(3, data.getFloat("total_income"), data.getFloat("rebate_income")));
        callback.incomeReportActivity.vp.setAdapter(adapter);
        // Setting the offscreen limit to the page count (3 here) keeps every pie page alive, so
        // swiping does not recreate them.
        callback.incomeReportActivity.vp.setOffscreenPageLimit(adapter.getCount());
    }
}
