/*
 * Runnable built by TransferInSubmitCallback with an error response body. It closes the transfer's
 * password dialog, then shows the response's message field either as a confirm dialog or as a
 * toast.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ErrorMessageTask implements Runnable {
        final TransferInSubmitCallback host;
        final String json;
        ErrorMessageTask(TransferInSubmitCallback callback, String jsonString){
            host = callback;
            json = jsonString;
        }
        @Override
        public void run() {
            // The password dialog is dismissed in both branches, before anything is shown.
            host.activity.passwordDialog.dismiss();
            JSONObject response = JSON.parseObject(json);
            // The body must be JSON with a message field. A message containing 完善认证 gets a
            // confirm-only, non-cancelable dialog whose result goes to AuthConfirmListener; any
            // other message is only toasted.
            if (response.getString("message").contains("完善认证")) {
                new ConfirmDialog.Builder(host.activity)
                        .setTitle("提示")
                        .setMessage(response.getString("message"))
                        .setConfirm("确定")
                        .setCancel(null)
                        .setCancelable(false)
                        .setListener(new AuthConfirmListener(this))
                        .show();
            } else {
                host.activity.toast(response.getString("message"));
            }
        }
    }
