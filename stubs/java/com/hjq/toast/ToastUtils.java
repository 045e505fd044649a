// Stand-in for hjq ToastUtils (com.hjq.toast), which no registry serves: shows a short Toast on the main thread,
// from the Application given to init() (or, before that, the running one).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int resId) {
        show(context().getText(resId));
    }

    public static void show(CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
    }

    private static Context context() {
        // Before init() the stub falls back to the running Application. The library's show throws
        // IllegalStateException until init has run.
        if (application != null) {
            return application;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ToastUtils.init was not called", e);
        }
    }
}
