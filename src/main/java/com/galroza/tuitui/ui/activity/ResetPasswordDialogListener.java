/*
 * Confirm-dialog listener for ZhuanzhangNextActivity: confirming opens PasswordResetActivity from
 * that activity, and cancelling does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ResetPasswordDialogListener implements ConfirmDialog.ConfirmListener {
    final ZhuanzhangNextActivity activity;

    ResetPasswordDialogListener(ZhuanzhangNextActivity zhuanzhangNextActivity) {
        this.activity = zhuanzhangNextActivity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

    /**
     * The dialog argument is not read; only the held activity starts the new screen.
     */
    @Override
    public void onConfirm(BaseDialog dialog) {
        this.activity.startActivity(PasswordResetActivity.class);
    }
}
