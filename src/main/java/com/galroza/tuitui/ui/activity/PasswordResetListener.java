/*
 * Confirm listener for TransferInActivity: confirming opens PasswordResetActivity through the
 * activity's startActivity(Class) overload, and cancelling does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PasswordResetListener implements ConfirmDialog.ConfirmListener {

    final TransferInActivity activity;
    PasswordResetListener(TransferInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.startActivity(PasswordResetActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

}
