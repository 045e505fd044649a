package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.Dialogs;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

/**
 * Handles the payment password dialog.
 */
class BaozhengjinPayDialogListener implements PayPasswordDialog.InputListener {
  final BaozhengjinActivity activity;
  
  BaozhengjinPayDialogListener(BaozhengjinActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onConfirm(com.hjq.base.BaseDialog dialog, final String password) {
    // A loading dialog that cannot be cancelled is created and stored in waitDialog before
    // submitPassword runs, so the activity holds it during the payment.
    this.activity.waitDialog = new Dialogs.LoadingDialog(this.activity).setMessage("请稍等...").setCancelable(false).show();
    this.activity.submitPassword(password);
  }
  
  @Override
  public void onCancel(com.hjq.base.BaseDialog dialog) {
    // Cancelling only shows a toast.
    this.activity.toast("取消了");
  }
}
