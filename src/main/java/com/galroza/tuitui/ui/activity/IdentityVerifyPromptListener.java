package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class IdentityVerifyPromptListener implements ConfirmDialog.ConfirmListener {
    final RealNameErrorHandler updater;

    IdentityVerifyPromptListener(RealNameErrorHandler updater) {
        this.updater = updater;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // PayActivity is finished, so it is no longer on the stack behind RenzhengActivity.
        updater.callback.activity.startActivity(RenzhengActivity.class);
        updater.callback.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
