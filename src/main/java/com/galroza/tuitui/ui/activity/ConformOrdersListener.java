/*
 * Handles the pay-password dialog on the order confirmation screen: confirming shows a loading
 * dialog and submits the order with the typed password, and cancelling only shows a toast.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class ConformOrdersListener implements PayPasswordDialog.InputListener {
    final ConformOrdersActivity activity;

    ConformOrdersListener(ConformOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String password) {
        // The dialog is stored in the activity's field, so it outlives this call;
        // setCancelable(false) blocks back-press dismissal while the order is submitted.
        activity.inputDialog = new Dialogs.LoadingDialog(activity).setMessage("请稍等...").setCancelable(false).show();
        activity.submitOrder(password);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
