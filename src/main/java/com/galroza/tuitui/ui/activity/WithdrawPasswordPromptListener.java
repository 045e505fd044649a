/*
 * Confirm listener for WithdrawActivity that opens PasswordResetActivity when the user confirms;
 * cancelling does nothing. WithdrawActivity is not finished, so it stays in the back stack.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class WithdrawPasswordPromptListener implements ConfirmDialog.ConfirmListener {
    final WithdrawActivity withdrawActivity;
    WithdrawPasswordPromptListener(WithdrawActivity withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }
    @Override
    public void onConfirm(BaseDialog dialog) {
        withdrawActivity.startActivity(PasswordResetActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
