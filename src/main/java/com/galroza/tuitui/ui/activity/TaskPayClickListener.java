/*
 * On click, closes the current dialog and opens a pay-password dialog whose amount is the task's
 * auto_complete_price. TaskPayDialogListener handles the password that is entered.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class TaskPayClickListener implements View.OnClickListener {
    final TaskActivity activity;
    final BaseDialog dialog;

    TaskPayClickListener(TaskActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the password dialog is built, so only one dialog is on screen.
        this.dialog.dismiss();
        (new PayPasswordDialog.Builder(this.activity)).setTitle(this.activity.getString(R.string.pay_title)).setSubTitle("支付金额").setMoney(this.activity.taskInfo.getString("auto_complete_price")).setListener(new TaskPayDialogListener(this)).show();
    }
}
