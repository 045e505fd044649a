/*
 * Turns the captcha_image text of a response into a Bitmap for the login screen's iv. The owner
 * callback supplies the activity, and the parsed JSONObject is handed in ready-made.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

/**
 * Decodes the base64 captcha from the response and shows it; it sets a view, so it is posted to
 * the UI thread.
 */
class LoginCaptchaImageTask implements Runnable {

    final LoginCaptchaCallback owner;
    final JSONObject info;
    LoginCaptchaImageTask(LoginCaptchaCallback owner, JSONObject info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        // getString gives null when the key is absent, and the replace below would then throw.
        String data = info.getString("captcha_image");
        // Strips the JPEG data URI prefix so only the raw base64 payload reaches the decoder.
        data = data.replace("data:image/jpeg;base64,", "");
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not an image, and setImageBitmap(null)
        // then leaves iv blank.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        owner.activity.iv.setImageBitmap(bitmap);
    }
}
