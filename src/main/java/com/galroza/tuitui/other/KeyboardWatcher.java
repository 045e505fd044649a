/*
 * Detects the soft keyboard showing and hiding for one Activity by comparing the root view height
 * with the window's visible frame on each global layout pass. attach registers the watcher as a
 * layout listener on the content view and as an application-wide lifecycle callback. When the
 * watched Activity is destroyed, it removes both and clears its references and listener. A boolean
 * keeps the callbacks to one per change of state.
 */
package com.galroza.tuitui.other;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * desc   : 软件盘监听类
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener, Application.ActivityLifecycleCallbacks {

    /**
     * Set in the constructor and cleared in onActivityDestroyed. onGlobalLayout dereferences them,
     * so it relies on the layout listener being removed in that same step.
     */
    private Activity mActivity;
    private View mContentView;

    private boolean       mKeyboardShown;
    private int           mStatusBarHeight;
    private KeyboardListener mKeyboardListener;

    /**
     * Watching begins at once. setListener can be called afterwards, and layout changes before
     * that are tracked but not reported.
     */
    public static KeyboardWatcher attach(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mActivity = activity;
        mContentView = mActivity.findViewById(android.R.id.content);
        mActivity.getApplication().registerActivityLifecycleCallbacks(this);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // 获取状态栏高度
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimension is not found, the id is 0 and the height stays 0, so reported
        // heights are not reduced.
        if (resourceId > 0) {
            mStatusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // These callbacks fire for every Activity in the application, so only the watched one
        // triggers cleanup.
        if (mActivity == activity) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mActivity = null;
            mContentView = null;
            mKeyboardListener = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        // Example: a root height of 2000 px and a visible frame of 1200 px give 800. Since 800 >
        // 2000/4 = 500, a hidden keyboard is reported as shown. A value of exactly 500 changes
        // neither state.
        Rect rect = new Rect();
        // 获取当前界面可视部分
        mContentView.getWindowVisibleDisplayFrame(rect);
        // 获取屏幕的高度
        int screenHeight = mContentView.getRootView().getHeight();
        // 此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        int keyboardHeight = screenHeight - (rect.bottom - rect.top);
        // 回调键盘监听
        if (!mKeyboardShown && keyboardHeight > screenHeight / 4) {
            mKeyboardShown = true;
            // 非全屏时需要减去状态栏高度
            if ((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                if (mKeyboardListener != null) {
                    mKeyboardListener.onKeyboardShown(keyboardHeight - mStatusBarHeight);
                }
            } else {
                if (mKeyboardListener != null) {
                    mKeyboardListener.onKeyboardShown(keyboardHeight);
                }
            }
        } else if (mKeyboardShown && keyboardHeight < screenHeight / 4) {
            mKeyboardShown = false;
            if (mKeyboardListener != null) {
                mKeyboardListener.onKeyboardHidden();
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, but detection goes on.
     */
    public void setListener(KeyboardListener keyboardListener) {
        mKeyboardListener = keyboardListener;
    }

    public interface KeyboardListener {

        /**
         * 键盘显示回调
         *
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * 键盘隐藏回调
         */
        void onKeyboardHidden();
    }
}
