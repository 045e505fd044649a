/*
 * Listens to a SelectDialog of strings for DialogActivity. Confirming toasts the selected entries
 * keyed by integer, and cancelling toasts a fixed message.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.SelectDialog;

import java.util.HashMap;

class DialogResultCallback implements SelectDialog.OnSelectListener<String> {

    final DialogActivity owner;

    DialogResultCallback(final DialogActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onConfirm(com.hjq.base.BaseDialog dialog, HashMap<Integer, String> hashMap) {
        // The map prints through HashMap.toString, e.g. an entry 0 to "A" shows as {0=A} after the
        // fixed prefix.
        this.owner.toast("确定了" + hashMap.toString());
    }

    @Override
    public void onCancel(com.hjq.base.BaseDialog dialog) {
        this.owner.toast("取消了");
    }
}
