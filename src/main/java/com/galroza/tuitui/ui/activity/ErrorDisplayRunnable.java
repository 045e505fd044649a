/*
 * Shows a server error from a withdrawal as a confirm dialog, after closing the waiting dialog of
 * the activity that owns the callback.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ErrorDisplayRunnable implements Runnable{
    final String json;
    final WithdrawCallback callback;

    ErrorDisplayRunnable(WithdrawCallback callback,String json) {
        this.callback=callback;
        this.json=json;
    }

    @Override
    public void run() {
        callback.activity.dialog.dismiss();

        String message;
        JSONObject response = JSON.parseObject(json);

        // When the response has an "errors" object, only its "amount" entry is shown; for example
        // {"errors":{"amount":"too low"}} gives "too low", and an errors object without "amount"
        // gives an empty message. Without "errors", the top-level "message" is used.
        if (response.getJSONObject("errors") != null) {
            if (response.getJSONObject("errors").getString("amount") != null) {
                message = response.getJSONObject("errors").getString("amount");
            } else {
                message = "";
            }
        }else
            message=response.getString("message");

        // With no cancel button and auto-dismiss off, the dialog stays open until
        // CertificationPromptListener acts; that listener also receives the parsed response.
        new ConfirmDialog.Builder(callback.activity).setTitle("提示").setMessage(message).setConfirm("确定").setCancel(null).setAutoDismiss(false).setListener(new CertificationPromptListener(this,response)).show();
    }
}
