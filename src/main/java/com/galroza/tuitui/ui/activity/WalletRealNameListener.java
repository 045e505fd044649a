package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

/**
 * Positive opens RenzhengActivity from the wallet screen. The negative button does nothing here.
 */
class WalletRealNameListener implements ConfirmDialog.ConfirmListener {
    final WalletActivity activity;

    WalletRealNameListener(WalletActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.startActivity(RenzhengActivity.class);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
