/*
 * Handles the verification prompt built by RealnamePromptRunnable. Confirming opens
 * RenzhengActivity and finishes the activity that owned the AddressCallback, so pressing back does
 * not return to it; cancelling does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengPromptListener implements ConfirmDialog.ConfirmListener {
    final RealnamePromptRunnable runnable;

    RenzhengPromptListener(RealnamePromptRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        runnable.parent.activity.startActivity(RenzhengActivity.class);
        runnable.parent.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
