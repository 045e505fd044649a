package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengDialogListener implements ConfirmDialog.ConfirmListener{
    final ErrorMessageTask parent;

    RenzhengDialogListener(ErrorMessageTask parent_) {
        parent=parent_;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Opens RenzhengActivity and closes the screen behind the task. Cancel does nothing.
        parent.host.outer.startActivity(RenzhengActivity.class);
        parent.host.outer.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
