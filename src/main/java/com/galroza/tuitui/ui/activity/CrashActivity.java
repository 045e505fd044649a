/*
 * Crash screen driven by CustomActivityOnCrash: initData pulls the crash config out of the
 * launching Intent and closes the screen if none is found. The restart button relaunches the app
 * with that config. The log button shows a dialog with the full error details read from the same
 * Intent, and the dialog's neutral button copies those details to the clipboard.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

/**
 * 奔溃页面
 */
public final class CrashActivity extends MyActivity {

    /**
     * Built on the first log click and reused for every later one.
     */
    private AlertDialog dialog;

    private CaocConfig config;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.btn_crash_restart,
                R.id.btn_crash_log);
    }

    @Override
    protected void initData() {
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) {
            // 这里因为某种原因导致为空没有解释出来
            finish();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_crash_restart:
                // Uses the config read in initData.
                CustomActivityOnCrash.restartApplication(this, config);
                break;
            case R.id.btn_crash_log:
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(CrashActivity.this)
                            .setTitle(R.string.crash_error_details)
                            .setMessage( CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()))
                            .setPositiveButton(R.string.crash_close, null)
                            .setNeutralButton(R.string.crash_copy_log, (dialog, which) -> copyErrorInfo())
                            .create();
                }
                dialog.show();
                // The message view is looked up after show(), once the dialog's content is built;
                // if it is not found, the default text size stays.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                }
                break;
        }
    }

    /**
     * 复制报错信息
     */
    private void copyErrorInfo() {
        // The details are read again from the Intent rather than taken from the dialog's text.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.crash_error_info),
                CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent())));
    }
}
