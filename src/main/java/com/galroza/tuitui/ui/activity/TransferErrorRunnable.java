/*
 * Handles a failed transfer-out reply on the UI thread: it closes the password dialog, then shows
 * the reply's message in a non-cancelable confirm dialog when it contains a fixed phrase, or as a
 * toast otherwise.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class TransferErrorRunnable implements Runnable {

   final TransferOutCallback owner;

   final String message;


   TransferErrorRunnable(TransferOutCallback callback, String response) {

       owner = callback;
       message = response;
    }


    @Override
    public void run() {

       // Dismissing first means the password dialog is gone whichever way the message is shown.
       owner.activity.passwordDialog.dismiss();
        JSONObject jsonObject = JSON.parseObject(message);
        if (jsonObject.getString("message").contains("完善认证")) {

           new ConfirmDialog.Builder(owner.activity).setTitle("提示")
                   .setMessage(jsonObject.getString("message")).setConfirm("确定")
                   .setCancel(null).setCancelable(false)
                   .setListener(new TransferOutRenzhengListener(this)).show();
        } else {


           owner.activity.toast(jsonObject.getString("message"));
        }
    }
}
