/*
 * initLayout calls BaseActivity's version first, then binds ButterKnife and applies the status bar
 * config when enabled. It also connects the first TitleBar in the content view to the title bar
 * callbacks here. The loading dialog is built on the first showDialog, reused afterwards and
 * hidden in onDestroy. The status bar config is created once per activity by
 * createStatusBarConfig, which subclasses can override.
 */
package com.galroza.tuitui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseDialog;

/** Base of the app's screens: ButterKnife, status bar, title bar, toasts and the loading dialog. */
public abstract class MyActivity extends BaseActivity implements View.OnClickListener, OnTitleBarListener {

    /**
     * Created lazily by getStatusBarConfig, so an override of createStatusBarConfig runs only
     * once.
     */
    private ImmersionBar mImmersionBar;
    private BaseDialog mDialog;

    @Override
    protected void initLayout() {
        super.initLayout();
        ButterKnife.bind(this);
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        // The search starts at android.R.id.content, so only the activity's own layout is scanned.
        TitleBar titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
    }

    private static TitleBar findTitleBar(View view) {
        // Depth-first: the first TitleBar in child order wins, and a TitleBar's own children are
        // never searched.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // Returns null when the layout has no TitleBar, and then no listener is set.
        return null;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this);
    }

    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    public void initStatusBar() {
        getStatusBarConfig().init();
    }

    public void toast(CharSequence text) {
        // Going through runOnUiThread lets background threads toast; on the UI thread the toast
        // shows at once.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    public void toast(@StringRes int id) {
        toast(getText(id));
    }

    public void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** Shows the modal loading dialog; a second call while it shows does nothing. */
    public void showDialog() {
        if (mDialog == null) {
            // Built once and reused. Because it is not cancelable, back cannot close it and only
            // hideDialog does.
            mDialog = new BaseDialog(this);
            mDialog.setContentView(new ProgressBar(this));
            mDialog.setCancelable(false);
        }
        // Never shown on a finishing activity, whose window may already be going away.
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing when the dialog was never built or is not showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button behaves like back.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        hideDialog();
        super.onDestroy();
    }
}
