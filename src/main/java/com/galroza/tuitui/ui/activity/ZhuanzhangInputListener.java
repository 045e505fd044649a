/*
 * Connects the pay-password dialog to the transfer request: confirming shows a loading dialog that
 * cannot be cancelled and submits the stored amount with the typed password, while cancelling only
 * toasts.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class ZhuanzhangInputListener implements PayPasswordDialog.InputListener {
    final ZhuanzhangNextActivity activity;

    ZhuanzhangInputListener(ZhuanzhangNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        // Must be assigned before submitTransfer runs, because ZhuanzhangCallback dismisses
        // activity.loadingDialog when the result arrives.
        activity.loadingDialog = new Dialogs.LoadingDialog(activity)
                .setMessage("请稍等...")
                .setCancelable(false).show();
        activity.submitTransfer(activity.amount, content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
