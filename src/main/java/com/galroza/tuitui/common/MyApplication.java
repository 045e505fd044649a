package com.galroza.tuitui.common;

import android.app.Application;
import android.content.Context;

/** Smallest form for the network layer; the base framework's MyApplication replaces it. */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
