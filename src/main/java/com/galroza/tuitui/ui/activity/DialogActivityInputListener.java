/*
 * Turns the input dialog's two outcomes into toasts on the given DialogActivity: confirming shows
 * the entered text after "确定了：", and cancelling shows "取消了".
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.InputDialog;

class DialogActivityInputListener implements InputDialog.InputListener {
    final DialogActivity activity;

    DialogActivityInputListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String content) {
        activity.toast("确定了：" + content);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
