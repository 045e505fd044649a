package com.galroza.tuitui.common;

import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.galroza.tuitui.ui.activity.CrashActivity;
import com.hjq.toast.ToastUtils;

import app.base.common.manager.ActivityManager;

public class MyApplication extends Application {

    /** The application context, for code that has none at hand (HTTP callbacks). */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ToastUtils.init(this);
        ActivityManager.getInstance().init(this);
        // A crash opens CrashActivity, which can restart the app.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CrashActivity.class).apply();
    }
}
