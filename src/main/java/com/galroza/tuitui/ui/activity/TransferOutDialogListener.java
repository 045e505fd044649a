/*
 * Confirm dialog listener for TransferOutActivity. Confirming opens PasswordResetActivity.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class TransferOutDialogListener implements ConfirmDialog.ConfirmListener {
    final TransferOutActivity activity;

    TransferOutDialogListener(TransferOutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.startActivity(PasswordResetActivity.class);
    }

    /**
     * Cancelling leaves the activity as it is and starts no screen.
     */
    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
