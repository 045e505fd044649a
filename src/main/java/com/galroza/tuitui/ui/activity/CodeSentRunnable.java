/*
 * After a verification code is sent, hides the keyboard, shows a hint, starts the resend countdown
 * and stores the reply's verification_key on RegisterActivity.
 */
package com.galroza.tuitui.ui.activity;

import app.lib.core.helper.KeyboardUtils;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.R;

class CodeSentRunnable implements Runnable {

    final SendCodeCallback owner;

    final String json;

    CodeSentRunnable(SendCodeCallback callback, String json) {

       owner = callback;
       this.json = json;
    }


    @Override
    public void run() {

        KeyboardUtils.hideKeyboard(owner.activity.mPhoneView);
        owner.activity.toast(R.string.common_code_send_hint);
       owner.activity.mCountdownView.start();
       // getString yields null when the field is absent, so a reply without it leaves the key
       // null.
       owner.activity.verificationKey = JSON.parseObject(json).getString("verification_key");
    }
}
