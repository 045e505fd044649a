/*
 * Reads the "message" field of a JSON response on the activity's thread and either shows it in a
 * blocking confirm dialog or toasts it.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class MessageResultTask implements Runnable {
    final SelectPhotoCallback callback;
    final String json;

    MessageResultTask(SelectPhotoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(json);
        // Only a message containing this literal gets the dialog, which has no cancel button and
        // cannot be dismissed outside its confirm, leaving SelectPhotoRenzhengListener to act; any
        // other message is only toasted.
        if (jsonObject.getString("message").contains("\u5b8c\u5584\u8ba4\u8bc1")) {
            new ConfirmDialog.Builder(callback.activity)
                    .setTitle("\u63d0\u793a")
                    .setMessage(jsonObject.getString("message"))
                    .setConfirm("\u786e\u5b9a")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new SelectPhotoRenzhengListener(this))
                    .show();
        } else {
            callback.activity.toast(jsonObject.getString("message"));
        }

    }
}
