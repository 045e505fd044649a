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
        String str = json.getString("captcha_image");
        //字符串png img标签中 base64截取处理
        str = str.replace("data:image/jpeg;base64,", "");

        byte[] b = Base64.decode(str, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        // Sets an ImageView, so this must run on the UI thread.
        host.activity.iv.setImageBitmap(bitmap);
    }
}
