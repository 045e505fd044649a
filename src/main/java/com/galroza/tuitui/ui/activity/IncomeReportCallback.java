/*
 * Receives the income report result for IncomeReportActivity. A success body goes to
 * IncomeReportUpdater on the UI thread, which also hides the loading dialog there.
 */
package com.galroza.tuitui.ui.activity;

import app.util.HttpClient;

class IncomeReportCallback extends HttpClient.HttpCallback {
    final IncomeReportActivity incomeReportActivity;
    IncomeReportCallback(IncomeReportActivity incomeReportActivity) {
        this.incomeReportActivity = incomeReportActivity;
    }
    @Override
    public void onSuccess(String result) throws Exception {
        incomeReportActivity.runOnUiThread(new IncomeReportUpdater(this, result));
    }

    @Override
    public void onError(String error) throws Exception {
        // Both failure paths hide the loading dialog so it does not stay up. Only an exception
        // also toasts a generic failure text; error bodies are not shown.
        incomeReportActivity.hideDialog();
    }

    @Override
    public void onException(Exception e) {
        incomeReportActivity.hideDialog();
        incomeReportActivity.toast("请求失败");
    }
}
