/*
 * Shows an error message from the withdraw-records reply: a message containing a fixed phrase
 * opens a non-cancelable confirm-only dialog handled by VerifyDialogListener, any other becomes a
 * toast.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ShowVerifyDialogRunnable implements Runnable {

    final WithdrawRecordsCallback owner;

    final String json;


    ShowVerifyDialogRunnable(WithdrawRecordsCallback callback, String response) {

       owner = callback;
       json = response;
    }


    @Override
    public void run() {

        JSONObject jsonObject = JSON.parseObject(json);

        // The reply must carry a message field, since getString returns null without it and
        // contains would then throw.
        if (jsonObject.getString("message").contains("完善认证")) {

           new ConfirmDialog.Builder(owner.activity).setTitle("提示")
                   .setMessage(jsonObject.getString("message")).setConfirm("确定")
                   .setCancel(null).setCancelable(false)
                   .setListener(new VerifyDialogListener(this)).show();
        } else {


           owner.activity.toast(jsonObject.getString("message"));
        }
    }
}
