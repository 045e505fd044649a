/*
 * Subclasses supply a layout id and two setup methods. onCreateView calls them in a fixed order,
 * so views exist before initView and initData run. Helpers forward toasts, the loading dialog and
 * finish to the attached MyActivity. postDelayed runs work on a main-thread handler that onDestroy
 * clears.
 */
package com.galroza.tuitui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

/** Base of the app's fragments: inflates getLayoutId(), binds ButterKnife, then initView() and initData(). */
public abstract class BaseFragment<A extends MyActivity> extends Fragment implements View.OnClickListener {

    /**
     * Owned by this fragment, so onDestroy can drop its pending runnables without touching other
     * handlers on the main looper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreateView; setOnClickListener fails with a NullPointerException if called before
     * then.
     */
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so the injected views are ready there.
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isTitleBarVisible() {
        return true;
    }

    /** Whether this page applies an immersive status bar of its own when resumed. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            // Applied on every resume, so the fragment's own status bar style returns after
            // another page changed it.
            ImmersionBar.with(this).init();
        }
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // The cast is checked only against MyActivity, the erasure of A. It returns null while the
        // fragment is detached.
        return (A) getActivity();
    }

    public void toast(CharSequence text) {
        // Skipped while detached, so a callback arriving after the fragment left does not crash.
        if (getAttachActivity() != null) {
            getAttachActivity().toast(text);
        }
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // Every id must exist in the layout; a missing one throws a NullPointerException.
            mRootView.findViewById(id).setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void finish() {
        // Ends the whole host activity. Unlike toast and hideDialog, it throws when the fragment
        // is detached.
        getAttachActivity().finish();
    }

    public <S> S getSystemService(Class<S> serviceClass) {
        // requireContext throws IllegalStateException when the fragment is detached.
        return ContextCompat.getSystemService(requireContext(), serviceClass);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Returns false when the main looper is quitting, in which case the runnable never runs.
        return mHandler.postDelayed(r, delayMillis);
    }

    public void showDialog() {
        // Has no detached check, unlike hideDialog.
        getAttachActivity().showDialog();
    }

    public void hideDialog() {
        if (getAttachActivity() != null) {
            getAttachActivity().hideDialog();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default false means the key is not handled; a subclass returns true to consume it.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable, so work posted with postDelayed never runs
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
