/*
 * Reports picks from a MenuDialog back to the DialogActivity as toasts: a selection shows its
 * position and text, and a cancel shows a cancel message.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

class OptionPickListener implements MenuDialog.SelectListener<String>{

    final DialogActivity activity;

    OptionPickListener(DialogActivity activity){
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
