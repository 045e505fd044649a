/*
 * Confirm listener for the verification prompt shown by RealNameErrorHandler. Confirming opens
 * RenzhengActivity and then finishes the activity reached through handler.callback, so that screen
 * leaves the back stack; cancelling does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class IdentityVerifyPromptListener implements ConfirmDialog.ConfirmListener {
    final RealNameErrorHandler handler;

    IdentityVerifyPromptListener(RealNameErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        handler.callback.activity.startActivity(RenzhengActivity.class);
        handler.callback.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
