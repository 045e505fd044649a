/*
 * Confirm listener for PayActivity that opens PasswordResetActivity when the user confirms;
 * cancelling does nothing. PayActivity is not finished, so it stays in the back stack.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ResetPasswordPromptListener implements ConfirmDialog.ConfirmListener {
    final PayActivity payActivity;
    ResetPasswordPromptListener(PayActivity payActivity) {
        this.payActivity = payActivity;
    }
    @Override
    public void onConfirm(BaseDialog dialog) {
        payActivity.startActivity(PasswordResetActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
