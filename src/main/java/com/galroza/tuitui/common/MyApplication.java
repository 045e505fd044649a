/*
 * Sets up app-wide services as the process starts: the default refresh header and footer, a static
 * application context, toasts, the activity manager and the crash screen.
 */
package com.galroza.tuitui.common;

import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.galroza.tuitui.ui.activity.CrashActivity;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.common.manager.ActivityManager;

public class MyApplication extends Application {

    /** The application context, for code that has none at hand (HTTP callbacks). */
    public static Context context;

    static {
        // Set in a static block so the defaults exist before any SmartRefreshLayout is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that later setup, and HttpClient's token lookup, can use it.
        context = getApplicationContext();
        ToastUtils.init(this);
        ActivityManager.getInstance().init(this);
        // A crash opens CrashActivity, which can restart the app.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CrashActivity.class).apply();
    }
}
