/*
 * Handles the pay-password dialog for TransferInActivity. Confirm shows a non-cancelable loading
 * dialog, keeps it in passwordDialog and calls requestTransfer with inputAmount and the entered
 * password; cancel only shows a toast.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class TransferInInputListener implements PayPasswordDialog.InputListener {

    final TransferInActivity activity;

    TransferInInputListener(TransferInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        // The dialog is shown before the call, so it is already up while the transfer request
        // runs.
        activity.passwordDialog = new Dialogs.LoadingDialog(activity)
                .setMessage("请稍等...")
                .setCancelable(false)
                .show();

        activity.requestTransfer(activity.inputAmount, content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }

}
