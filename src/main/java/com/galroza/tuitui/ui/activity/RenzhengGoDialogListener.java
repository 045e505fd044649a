/*
 * Confirm listener for the verification-required dialog: confirming opens RenzhengActivity and
 * finishes the current activity so back does not return to it, while cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengGoDialogListener implements ConfirmDialog.ConfirmListener {
    final RenzhengCheckTask owner;

    RenzhengGoDialogListener(RenzhengCheckTask renzhengCheckTask) {
        this.owner = renzhengCheckTask;
    }

    @Override
    public void onConfirm(com.hjq.base.BaseDialog dialog) {
        this.owner.holder.activity.startActivity(RenzhengActivity.class);
        this.owner.holder.activity.finish();
    }

    @Override
    public void onCancel(com.hjq.base.BaseDialog dialog) {}
}
