/*
 * Confirm listener for WithdrawInfoTask's bind-card prompt: confirming opens BankCardActivity,
 * then finishes the withdraw screen reached through parent.owner.activity; cancelling does
 * nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class WithdrawBindCardListener implements ConfirmDialog.ConfirmListener {

    final WithdrawInfoTask parent;
    WithdrawBindCardListener(WithdrawInfoTask parent) {
        this.parent = parent;
    }
    @Override
    public void onConfirm(BaseDialog dialog) {
        parent.owner.activity.startActivity(BankCardActivity.class);
        parent.owner.activity.finish();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }

}
