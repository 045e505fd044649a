/*
 * Confirm handler for a dialog raised from TransferErrorRunnable. It reaches the activity through
 * task.owner.activity, which must still be set when the user confirms.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class TransferOutRenzhengListener implements ConfirmDialog.ConfirmListener {
    final TransferErrorRunnable task;

    TransferOutRenzhengListener(TransferErrorRunnable t){
        this.task = t;
    }

    /**
     * Confirming opens RenzhengActivity and finishes the activity behind it. Cancel leaves
     * everything as it is.
     */
    @Override
    public void onConfirm(BaseDialog dialog) {
        task.owner.activity.startActivity(RenzhengActivity.class);
        task.owner.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
