/*
 * Runnable that reports the message of a ConformOrdersCallback response on the order confirmation
 * activity. A message containing "完善认证" gets a dialog that can't be dismissed and whose confirm
 * leads to RenzhengActivity; any other message is shown as a toast.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RenzhengCheckTask implements Runnable {
    final ConformOrdersCallback holder;
    final String json;

    RenzhengCheckTask(ConformOrdersCallback callback, String response) {
        this.holder = callback;
        this.json = response;
    }

    @Override
    public void run() {
        // Hides the loading dialog before either branch runs.
        this.holder.activity.hideDialog();
        JSONObject jsonObject = JSON.parseObject(this.json);
        if (jsonObject.getString("message").contains("完善认证")) {
            // Built with a null cancel label and setCancelable(false); RenzhengGoDialogListener
            // handles the confirm.
            new ConfirmDialog.Builder(this.holder.activity).setTitle("提示").setMessage(jsonObject.getString("message")).setConfirm("确定").setCancel(null).setCancelable(false).setListener(new RenzhengGoDialogListener(this)).show();
        } else {
            this.holder.activity.toast(jsonObject.getString("message"));
        }
    }
}
