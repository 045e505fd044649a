/*
 * Confirm handler for the unbind dialog opened by BankCardItemClickListener. It keeps the tapped
 * row's position so that confirming can look the card up again in the adapter.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class UnbindConfirmListener implements ConfirmDialog.ConfirmListener {
    final BankCardItemClickListener parent;
    final int position;

    UnbindConfirmListener(BankCardItemClickListener parent, int position) {
        this.parent=parent;
        this.position=position;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Passes that card's id to unbindBankCard. Negative does nothing.
        parent.activity.unbindBankCard(parent.activity.adapter.getItem(position).getId());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
