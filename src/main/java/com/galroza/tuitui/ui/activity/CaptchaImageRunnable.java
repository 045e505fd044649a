/*
 * Turns the "captcha_image" value of a JSON response into a bitmap and shows it in the iv view of
 * the activity reached through PasswordForgetCallback.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

class CaptchaImageRunnable implements Runnable {
    final PasswordForgetCallback parent;
    final JSONObject json;

    CaptchaImageRunnable(PasswordForgetCallback parent, JSONObject json) {
        this.parent=parent;
        this.json=json;
    }

    @Override
    public void run() {
        String base64 = json.getString("captcha_image");
        // The JPEG data-URI prefix is stripped first because Base64.decode expects only the
        // encoded payload; text without that prefix passes through replace unchanged.
        byte[] bytes = Base64.decode(base64.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);//Base64转换bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        parent.activity.iv.setImageBitmap(bitmap);
    }
}
