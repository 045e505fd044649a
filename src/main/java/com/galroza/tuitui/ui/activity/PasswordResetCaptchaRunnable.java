/*
 * Decodes the Base64 captcha image from the response into a Bitmap and shows it in the activity's
 * iv on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

class PasswordResetCaptchaRunnable implements Runnable {
    final PasswordResetCaptchaCallback owner;
    final JSONObject object;

    PasswordResetCaptchaRunnable(PasswordResetCaptchaCallback owner, JSONObject object) {
        this.owner = owner;
        this.object = object;
    }

    @Override
    public void run() {
        // Strips the JPEG data-URL prefix so only Base64 remains.
        String image = this.object.getString("captcha_image").replace("data:image/jpeg;base64,", "");
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        // decodeByteArray returns null when the decoded bytes are not an image format it can read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        this.owner.activity.iv.setImageBitmap(bitmap);
    }
}
