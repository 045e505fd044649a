/*
 * Confirm handler for the dialog that MessageDialogRunnable shows. It reaches SettingActivity
 * through SettingRequestCallback and starts RenzhengActivity, while cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RealNameDialogListener implements ConfirmDialog.ConfirmListener {
    final MessageDialogRunnable parent;

    RealNameDialogListener(MessageDialogRunnable parent) {
        this.parent=parent;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        parent.parent.owner.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
