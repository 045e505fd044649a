package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class ErrorMessageTask implements Runnable {
        final TransferInSubmitCallback host;
        final String json;
        ErrorMessageTask(TransferInSubmitCallback context, String jsonString){
            host = context;
            json = jsonString;
        }
        @Override
        public void run() {
            // The loading dialog is dismissed first in both branches.
            host.activity.passwordDialog.dismiss();
            JSONObject object1 = JSON.parseObject(json);
            // Messages containing "完善认证" get a non-cancelable dialog with only a confirm button.
            // Any other message is shown as a toast. "message" must be present, or contains
            // throws.
            if (object1.getString("message").contains("完善认证")) {
                new ConfirmDialog.Builder(host.activity)
                        .setTitle("提示")
                        .setMessage(object1.getString("message"))
                        .setConfirm("确定")
                        .setCancel((CharSequence) null)
                        .setCancelable(false)
                        .setListener(new AuthConfirmListener(this))
                        .show();
            } else {
                host.activity.toast(object1.getString("message"));
            }
        }
    }
