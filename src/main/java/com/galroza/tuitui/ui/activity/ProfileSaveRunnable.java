/*
 * Shows a failed profile save, relayed by SettingSaveCallback, on the UI thread. A message
 * containing a fixed phrase opens a confirm dialog that leads to RenzhengActivity through
 * ProfileDialogListener; otherwise field errors or the plain message are toasted.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ProfileSaveRunnable implements Runnable {
    final SettingSaveCallback parent;
    final String json;

    ProfileSaveRunnable(SettingSaveCallback parent, String json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        JSONObject errorJson= JSON.parseObject(json);
        if (errorJson.getString("message").contains("完善认证")) {
            new ConfirmDialog.Builder(parent.activity)
                    .setTitle("提示")
                    .setMessage(errorJson.getString("message"))
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new ProfileDialogListener(this))
                    .show();
        } else if (errorJson.getJSONObject("errors") != null) {
            // This is reached only when the message lacks the phrase, because the phrase check
            // runs first. Within errors only name is toasted, and errors for any other field show
            // nothing.
            if (errorJson.getJSONObject("errors").getString("name") != null) {
                parent.activity.toast(errorJson.getJSONObject("errors").getString("name"));
            }
        } else {
            parent.activity.toast(errorJson.getString("message"));
        }
    }
}
