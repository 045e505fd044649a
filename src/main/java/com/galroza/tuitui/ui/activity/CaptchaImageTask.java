/*
 * Reads the captcha_image field, decodes its Base64 text into image bytes and sets the resulting
 * bitmap on the activity's iv view.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

/**
 * Shows the captcha that UpdatePwdCaptchaCallback received, on the UI thread.
 */
class CaptchaImageTask implements Runnable {

    final JSONObject json;
    final UpdatePwdCaptchaCallback owner;

    CaptchaImageTask(final UpdatePwdCaptchaCallback owner, final JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        String base64 = json.getString("captcha_image");
        // Only this exact JPEG data-URL prefix is removed, so a prefix in any other format would
        // stay in the text passed to the decoder.
        base64 = base64.replace("data:image/jpeg;base64,", "");
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        owner.activity.iv.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
