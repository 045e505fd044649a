/*
 * Confirm handler for the dialog from ShowVerifyDialogRunnable: confirming starts RenzhengActivity
 * and then finishes the activity reached through the runnable's callback, while cancel does
 * nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class VerifyDialogListener implements ConfirmDialog.ConfirmListener {

    final ShowVerifyDialogRunnable owner;

    VerifyDialogListener(ShowVerifyDialogRunnable runnable) {

        owner = runnable;
    }


    @Override
    public void onConfirm(BaseDialog baseDialog) {

        owner.owner.activity.startActivity(RenzhengActivity.class);

        owner.owner.activity.finish();
    }


    @Override
    public void onCancel(BaseDialog baseDialog) {
    }
}
