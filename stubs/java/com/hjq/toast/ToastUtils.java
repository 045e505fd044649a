package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galroza.tuitui.common.MyApplication;

/** Stands in for com.hjq's ToastUtils (not served); smallest form, the stand-ins area replaces it. */
public class ToastUtils {
    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show());
    }
}
