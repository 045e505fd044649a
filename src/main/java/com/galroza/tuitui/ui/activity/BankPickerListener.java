/*
 * Receives the bank chosen from a MenuDialog and writes its text into BankCardActivity's tv_bank
 * view; cancelling leaves the current text unchanged.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

class BankPickerListener implements MenuDialog.SelectListener<String> {
    final BankCardActivity activity;

    BankPickerListener(BankCardActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, String data) {
        activity.tv_bank.setText(data);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
