package com.galroza.tuitui.ui.activity;

import com.hjq.base.g;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

/**
 * Both buttons only show a toast. The dialog argument is never used.
 */
class DialogCallbackListener implements ConfirmDialog.ConfirmListener {
    final DialogActivity activity;

    DialogCallbackListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(g dialog) {
        activity.toast("\u53d6\u6d88\u4e86");
    }

    @Override
    public void onConfirm(g dialog) {
        activity.toast("\u786e\u5b9a\u4e86");
    }
}
