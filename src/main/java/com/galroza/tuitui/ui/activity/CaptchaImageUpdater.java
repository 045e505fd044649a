/*
 * Turns a captcha image sent as a base64 string in a JSON object into a Bitmap and shows it in the
 * host callback's activity image view, so it must run on the UI thread.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

class CaptchaImageUpdater implements Runnable {
    final RegisterRequestCallback host;
    final  JSONObject json;

    CaptchaImageUpdater(RegisterRequestCallback host, JSONObject json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public void run() {
        String base64 = json.getString("captcha_image");
        //字符串png img标签中 base64截取处理
        base64 = base64.replace("data:image/jpeg;base64,", "");

        // decodeByteArray returns null for bytes that are not a supported image, and
        // setImageBitmap(null) then clears the view.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        host.activity.iv.setImageBitmap(bitmap);
    }
}
