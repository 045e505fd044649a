/*
 * Handles the body passed in by AddressCallback. It first calls showComplete on that callback's
 * activity and then reads the "message" field. A message that mentions verification becomes a
 * dialog whose confirm goes through RenzhengPromptListener, and any other message is only toasted.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

/**
 * Shows the response received by AddressCallback.
 */
class RealnamePromptRunnable implements Runnable {
    final AddressCallback parent;
    final String response;

    RealnamePromptRunnable(AddressCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        parent.activity.showComplete();
        JSONObject jsonObject = JSON.parseObject(response);
        // This is a plain substring test: a message such as "请先完善认证信息" takes the dialog branch,
        // and any text without "完善认证" goes to the toast.
        if (jsonObject.getString("message").contains("完善认证")) {
            new ConfirmDialog
                    .Builder(parent.activity)
                    .setTitle("提示")
                    .setMessage(jsonObject.getString("message"))
                    .setConfirm("确定")
                    .setCancel(null)
                    .setAutoDismiss(false)
                    .setListener(new RenzhengPromptListener(this))
                    .show();
        } else {
            parent.activity.toast(jsonObject.getString("message"));
        }
    }
}
