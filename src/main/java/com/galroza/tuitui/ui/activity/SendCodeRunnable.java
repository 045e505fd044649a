/*
 * Runs on the UI thread after a verification code is sent. It toasts a hint, starts the countdown
 * view, and stores the response's verification_key on PasswordForgetActivity.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.R;

class SendCodeRunnable implements Runnable {
    final PasswordForgetRequestCallback parent;
    final String json;

    SendCodeRunnable(PasswordForgetRequestCallback parent, String json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        parent.owner.toast(R.string.common_code_send_hint);
        parent.owner.mCountdownView.start();
        JSONObject jsonObject= JSON.parseObject(json);
        parent.owner.verificationKey=jsonObject.getString("verification_key");
    }
}
