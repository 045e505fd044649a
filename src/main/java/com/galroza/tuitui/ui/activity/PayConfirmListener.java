/*
 * Takes the payment password from PayPasswordDialog for PayActivity. It shows a non-cancelable
 * loading dialog, keeps it in loadingDialog, and submits the password to an endpoint chosen by
 * payType.
 */
package com.galroza.tuitui.ui.activity;

import app.api.ApiConstants;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class PayConfirmListener implements PayPasswordDialog.InputListener {
    final PayActivity payActivity;

    PayConfirmListener(PayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String input) {
        payActivity.loadingDialog = new Dialogs.LoadingDialog(payActivity).setMessage("请稍等...").setCancelable(false).show();
        // The comparison ignores case, so "t0" also selects PAY_T0. Every other level, including
        // T2 to T5, goes to PAY_T1.
        if (payActivity.payType.equalsIgnoreCase("T0"))
            payActivity.submitPayment(ApiConstants.PAY_T0, input);
        else
            payActivity.submitPayment(ApiConstants.PAY_T1, input);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        payActivity.toast("取消了");
    }
}
