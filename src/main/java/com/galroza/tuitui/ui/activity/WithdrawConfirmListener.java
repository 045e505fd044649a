/*
 * Receives the payment password from PayPasswordDialog for WithdrawActivity. Confirming shows a
 * non-cancelable loading dialog, stores it in the activity's dialog field, and calls withdraw with
 * the activity's stored amount and the entered password; cancelling only toasts.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class WithdrawConfirmListener implements PayPasswordDialog.InputListener {
    final WithdrawActivity withdrawActivity;
    WithdrawConfirmListener(WithdrawActivity withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String input) {
        withdrawActivity.dialog = new Dialogs.LoadingDialog(withdrawActivity).setMessage("请稍等...").setCancelable(false).show();
        withdrawActivity.withdraw(withdrawActivity.amount, input);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        withdrawActivity.toast("取消了");
    }
}
