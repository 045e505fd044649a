package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

/**
 * Confirm opens RenzhengActivity through the callback's outer screen. Cancel does nothing.
 */
class RenzhengDialogListener3 implements ConfirmDialog.ConfirmListener {
    final MessageResultTask task;

    RenzhengDialogListener3(MessageResultTask messageResultTask) {
        this.task = messageResultTask;
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        this.task.callback.outer.startActivity(RenzhengActivity.class);
    }
}
