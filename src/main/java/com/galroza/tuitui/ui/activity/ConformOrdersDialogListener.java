/*
 * Passes InputDialog events to ConformOrdersActivity. A confirmed entry goes, with its dialog, to
 * onCountInput. Cancelling falls back to the interface's default onCancel.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.InputDialog;

public final class ConformOrdersDialogListener implements InputDialog.InputListener {
  private final ConformOrdersActivity activity;
  
  public ConformOrdersDialogListener(ConformOrdersActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(com.hjq.base.BaseDialog dialog) {
    InputDialog.InputListener.super.onCancel(dialog);
  }
  
  @Override
  public final void onConfirm(com.hjq.base.BaseDialog dialog, String input) {
    // No parsing or validation happens here; the raw input text and the dialog go to the activity
    // unchanged.
    this.activity.onCountInput(dialog, input);
  }
}
