/*
 * Confirm button of a dialog that opens the identity verification screen; cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengDialogListener implements ConfirmDialog.ConfirmListener {
  final PasswordResetErrorRunnable owner;
  
  RenzhengDialogListener(PasswordResetErrorRunnable owner) {
    this.owner = owner;
  }
  
  @Override
  public void onConfirm(com.hjq.base.BaseDialog dialog) {
    // The activity is reached through the runnable's host, which owns the screen that started this
    // dialog.
    this.owner.host.activity.startActivity(RenzhengActivity.class);
  }
  
  @Override
  public void onCancel(com.hjq.base.BaseDialog dialog) {}
}
