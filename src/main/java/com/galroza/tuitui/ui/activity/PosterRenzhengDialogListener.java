/*
 * Confirm handler for a dialog raised by PosterMessageTask. It reaches the activity through
 * task.callback.activity, so that chain must still be set while the dialog is open.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PosterRenzhengDialogListener implements ConfirmDialog.ConfirmListener {
    final PosterMessageTask task;

    PosterRenzhengDialogListener(PosterMessageTask task){
        this.task = task;
    }

    /**
     * Confirming opens RenzhengActivity and finishes the poster screen behind it. Cancel does
     * nothing.
     */
    @Override
    public void onConfirm(BaseDialog dialog) {
        task.callback.activity.startActivity(RenzhengActivity.class);
        task.callback.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
