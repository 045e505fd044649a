/*
 * Full-screen web view that loads the URL passed in the "url" extra, shows load progress, page
 * title and error states, and supports pull-to-refresh and back navigation through page history.
 * When a "third_part" extra is present, a disclaimer naming that provider is shown first and the
 * URL is loaded through BrowserLoadUrlListener. Otherwise the URL loads straight away. Link clicks
 * that name an installed package or point at an .apk file are handed to other apps instead of
 * loading in the page.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.action.HintAction;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.CheckNet;
import com.galroza.tuitui.aop.DebugLog;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;
import com.galroza.tuitui.widget.BrowserView;
import com.galroza.tuitui.widget.HintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 *    desc   : 内置浏览器组件
 */
public final class BrowserActivity extends MyActivity
        implements HintAction, OnRefreshListener {

    @BindView(R.id.wv_browser_view)
    BrowserView mBrowserView;
    @BindView(R.id.pb_browser_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.sl_browser_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.hl_browser_hint)
    HintLayout mHintLayout;

    @DebugLog
    @CheckNet
    public static void start(Context context, String url) {
        // A null or empty URL returns silently without starting the screen.
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        getStatusBarConfig().statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        initStatusBar();
        // The page clients are attached before any load, so progress and error callbacks cover the
        // first page as well.
        mBrowserView.setBrowserViewClient(new PageViewClient());
        mBrowserView.setBrowserChromeClient(new ProgressChromeClient(mBrowserView));
        // With a third_part extra, nothing loads until the dialog's listener acts. The dialog has
        // no cancel button and can't be dismissed, and the download listener is set only in the
        // other branch.
        if (getIntent().getStringExtra("third_part") != null) {
            final String url = getIntent().getStringExtra("url");
            new ConfirmDialog.Builder(this)
                    .setTitle("免责声明")
                    .setMessage("本服务由" + getIntent().getStringExtra("third_part") + "提供。相关服务和责任将由该第三方承担。如有问题请咨询该公司客服。")
                    .setConfirm("我知道了")
                    .setCancel(null)
                    .setCancelable(false)
                    .setListener(new BrowserLoadUrlListener(this, url))
                    .show();
        } else {
            mBrowserView.loadUrl(getString("url"));
            mBrowserView.setDownloadListener(new BrowserDownloadListener(this));
        }
    }

    @Override
    protected void onPause() {
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mBrowserView.onDestroy();
        super.onDestroy();
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    /**
     * Retry action used by the error view. Both it and pull-to-refresh reload the current page.
     */
    @SingleClick
    @CheckNet
    private void reloadWithNetCheck() {

        mBrowserView.reload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mBrowserView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only when there is nothing to go back to does the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进度条视图层辅助类
     */
    private class ProgressChromeClient extends BrowserView.BrowserChromeClient {

        private ProgressChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Null titles are ignored, so the bar keeps its previous title.
            if (title != null) {
                setTitle(title);
            }
        }
    }

    /**
     * 加载视图层辅助类
     */

    private class PageViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finishing a load hides the progress bar, ends any running pull-to-refresh and calls
            // showComplete.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error view is shown through post, deferring it rather than running it inside the
            // callback. Its retry click reloads the page.
            post(() -> showError(v -> reloadWithNetCheck()));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webview", "shouldOverrideUrlLoading: " + url);
            // The package check runs before the .apk check, so a URL matching both opens the
            // installed app. Returning true keeps the web view from loading the URL, even when the
            // package has no launch intent.
            if (url.contains("pkgname=")
                    && isAppInstalled(BrowserActivity.this, getPackageParam(url))) {
                Log.d("webview", "shouldOverrideUrlLoading: =====");
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageParam(url));
                if (launchIntent != null) startActivity(launchIntent);
                return true;
            }
            // Any URL containing .apk is handed to a VIEW intent for another app to handle, and
            // the page stays where it was.
            if (url.contains(".apk")) {
                Intent downloadApkIntent = new Intent("android.intent.action.VIEW");
                downloadApkIntent.setData(Uri.parse(url));
                startActivity(downloadApkIntent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        //取出 url 中 pkgname= 之后到下一个 & 之间的包名
        private String getPackageParam(String url) {
            // This is only called after contains("pkgname=") succeeded, so the index is valid; 8
            // is the length of "pkgname=". For "x?pkgname=com.a.b&t=1" the result is "com.a.b",
            // and with no later & the name runs to the end of the URL.
            int start = url.indexOf("pkgname=") + 8;
            int end = url.indexOf("&", start);
            return url.substring(start, end == -1 ? url.length() : end);
        }
    }

    //判断程序是否安装
    public static boolean isAppInstalled(Context context, String packagename) {
        // A missing package throws NameNotFoundException, which is caught and turned into false.
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);

        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
