/*
 * Dialog listener whose confirm and cancel both do nothing, so the buttons trigger no further
 * action. It keeps a reference to the MessageItemClickListener that made it.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class NoOpDialogCallback implements ConfirmDialog.ConfirmListener {
   final MessageItemClickListener owner;

   NoOpDialogCallback(MessageItemClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onConfirm(BaseDialog dialog) {
   }

   @Override
   public void onCancel(BaseDialog dialog) {
   }
}
