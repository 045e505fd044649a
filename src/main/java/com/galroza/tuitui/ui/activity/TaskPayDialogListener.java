/*
 * Receives the pay password. Confirm shows a loading dialog, stores it in activity.dialog and
 * calls TaskActivity.requestAutoComplete with the password. Cancel only toasts.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class TaskPayDialogListener implements PayPasswordDialog.InputListener {
    final TaskPayClickListener owner;

    TaskPayDialogListener(TaskPayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String password) {
        // setCancelable(false) stops the user from dismissing the loading dialog while the request
        // runs.
        this.owner.activity.dialog = (new Dialogs.LoadingDialog(this.owner.activity)).setMessage("请稍候...").setCancelable(false).show();
        TaskActivity.requestAutoComplete(this.owner.activity, password);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        this.owner.activity.toast("取消了");
    }
}
