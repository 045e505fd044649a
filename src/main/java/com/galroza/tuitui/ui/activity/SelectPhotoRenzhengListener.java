/*
 * Confirm handler for a dialog from MessageResultTask, which reaches the activity through
 * task.callback.activity. Unlike the other verification listeners here, it leaves the current
 * screen open.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

/**
 * Confirm opens RenzhengActivity through the callback's activity. Cancel does nothing.
 */
class SelectPhotoRenzhengListener implements ConfirmDialog.ConfirmListener {
    final MessageResultTask task;

    SelectPhotoRenzhengListener(MessageResultTask messageResultTask) {
        this.task = messageResultTask;
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        this.task.callback.activity.startActivity(RenzhengActivity.class);
    }
}
