/*
 * Demo listener for PayPasswordDialog on DialogActivity: a confirmed entry is toasted back
 * verbatim, and cancelling shows a fixed toast.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

class DialogConfirmListener implements PayPasswordDialog.InputListener {
    final DialogActivity activity;

    DialogConfirmListener(DialogActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        activity.toast(content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
