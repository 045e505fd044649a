package com.galroza.tuitui.common;

import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.galroza.tuitui.ui.activity.CrashActivity;

public class MyApplication extends Application {

    /** The application context, for code that has none at hand (HTTP callbacks). */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A crash opens CrashActivity, which can restart the app.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CrashActivity.class).apply();
    }
}
