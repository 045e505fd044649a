/*
 * Handles a failed poster request on the UI thread by hiding the loading dialog and reading the
 * message field of the error JSON.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class PosterMessageTask implements Runnable {
    final PosterCallback callback;
    final String message;

    PosterMessageTask(PosterCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.hideDialog();
        JSONObject jsonObject = JSON.parseObject(this.message);
        // A message containing 完善认证 opens a confirm dialog that cannot be cancelled, has a null
        // cancel label, and is handled by PosterRenzhengDialogListener. Any other message is only
        // shown as a toast.
        if (jsonObject.getString("message").contains("完善认证")){
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(callback.activity).setTitle("提示").setMessage(jsonObject.getString("message"));
            builder.setConfirm("确定").setCancel(null).setCancelable(false).setListener(new PosterRenzhengDialogListener(this)).show();
        }else {
            callback.activity.toast(jsonObject.getString("message"));
        }
    }
}
