/*
 * Shows a settings request error on the UI thread. A message containing a fixed phrase opens a
 * non-cancelable confirm dialog whose confirm button, through RealNameDialogListener, starts
 * RenzhengActivity; any other message is only toasted.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class MessageDialogRunnable implements Runnable {
    final SettingRequestCallback parent;
    final String json;

    MessageDialogRunnable(SettingRequestCallback parent, String json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        JSONObject errorJson=JSON.parseObject(json);
        if (errorJson.getString("message").contains("完善认证")) {
            // The dialog text is the server message itself, so the user sees exactly the text that
            // was matched.
            new ConfirmDialog.Builder(parent.owner)
                    .setTitle("提示")
                    .setMessage(errorJson.getString("message"))
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new RealNameDialogListener(this))
                    .show();
        } else {
            parent.owner.toast(errorJson.getString("message"));
        }

    }
}
