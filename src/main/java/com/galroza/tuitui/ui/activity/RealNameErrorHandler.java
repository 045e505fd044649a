/*
 * Handles an error reply from AlipayPayCallback on the UI thread. It dismisses the activity's
 * loading dialog if there is one, then either prompts the user to complete verification or toasts
 * the server message.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class RealNameErrorHandler implements Runnable {
    final AlipayPayCallback callback;
    final String json;
    RealNameErrorHandler(AlipayPayCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        // loadingDialog is null when no loading dialog was shown, so it is checked first.
        if (callback.activity.loadingDialog != null) {
            callback.activity.loadingDialog.dismiss();
        }
        JSONObject object = JSON.parseObject(json);
        // A message containing 完善认证 gets a dialog with a null cancel label that cannot be
        // cancelled, and its confirm leads to RenzhengActivity. Any other message is only toasted.
        if (object.getString("message").contains("完善认证")) {
            new ConfirmDialog.Builder(callback.activity)
                    .setTitle("提示")
                    .setMessage(object.getString("message"))
                    .setConfirm("确定")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new IdentityVerifyPromptListener(this)).show();
        } else {
            callback.activity.toast(object.getString("message"));
        }
    }
}
