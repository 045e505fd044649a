/*
 * Base for the app's activities: onCreate runs layout, view and data set-up in that fixed order,
 * and subclasses share helpers for results, posting and reading intent extras. Results of started
 * activities go to per-call callbacks, which a SparseArray holds under random request codes. A
 * main-looper Handler carries posted work, and onDestroy cancels that work.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity {

    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread even when they are posted
     * from another thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds pending result callbacks by request code; an entry lives from startActivityForResult
     * until its matching onActivityResult.
     */
    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so views looked up there already exist.
        initLayout();
        initView();
        initData();
    }

    /** Sets the layout; an id of 0 means the screen has none. */
    protected void initLayout() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        int requestCode;
        do {
            // Picks a random code from 0 to 65535 and draws again while that code still has a
            // pending callback, so two open requests never share a code.
            requestCode = new Random().nextInt(1 << 16);
        } while (mActivityCallbacks.get(requestCode) != null);
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // The entry is removed before the callback runs, which frees the code; codes with no
            // entry fall through to the default handling.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    /** Cancels every pending post of this activity. */
    public final void removeCallbacks() {
        // A null token removes every message and runnable of this activity's handler, and nothing
        // that other handlers posted.
        mHandler.removeCallbacksAndMessages(null);
    }

    public String getString(String name) {
        return getIntent().getStringExtra(name);
    }

    public int getInt(String name) {
        // Returns 0 when the extra is missing, so 0 and absent look the same.
        return getIntent().getIntExtra(name, 0);
    }

    public ArrayList<String> getStringArrayList(String name) {
        return getIntent().getStringArrayListExtra(name);
    }

    public Serializable getSerializable(String name) {
        return getIntent().getSerializableExtra(name);
    }

    @Override
    protected void onDestroy() {
        removeCallbacks();
        super.onDestroy();
    }
}
