/*
 * Reports a string menu choice as a toast on DialogActivity that joins the index and the item
 * text; for example, position 2 with "C" gives "位置：2，文本：C", and cancelling toasts "取消了".
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

class DialogPickerListener implements MenuDialog.SelectListener<String> {
    final DialogActivity activity;

    DialogPickerListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, String data) {
        activity.toast("位置：" + position + "，文本：" + data);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
