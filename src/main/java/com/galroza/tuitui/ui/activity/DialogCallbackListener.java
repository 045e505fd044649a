/*
 * Shows a fixed toast when the confirm dialog is cancelled and a different fixed toast when it is
 * confirmed; the dialog itself is ignored in both cases.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class DialogCallbackListener implements ConfirmDialog.ConfirmListener {
    final DialogActivity activity;

    DialogCallbackListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("\u53d6\u6d88\u4e86");
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.toast("\u786e\u5b9a\u4e86");
    }
}
