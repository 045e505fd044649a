package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class TransferOutInputListener implements PayPasswordDialog.InputListener {
    final TransferOutActivity activity;

    TransferOutInputListener(TransferOutActivity activity){
        this.activity = activity;
    }

    /**
     * The dialog input goes to requestTransfer as the second argument, with the amount already held
     * in inputAmount. The loading dialog cannot be cancelled and is kept in passwordDialog.
     */
    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        activity.passwordDialog = new Dialogs.LoadingDialog(activity).setMessage("请稍等...").setCancelable(false).show();
        activity.requestTransfer(activity.inputAmount, content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
