/*
 * Confirm listener for WithdrawSubmitRunnable's dialog: confirming finishes the activity at
 * runnable.owner.activity, and cancelling leaves it open.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class CloseActivityListener implements ConfirmDialog.ConfirmListener {

    final WithdrawSubmitRunnable runnable;

    CloseActivityListener(WithdrawSubmitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        runnable.owner.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

}
