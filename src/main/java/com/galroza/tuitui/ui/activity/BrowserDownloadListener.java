/*
 * Download hook for BrowserActivity's web view. When a page starts a download, it only writes an
 * info log line; it ignores the URL, agent, MIME type and length and starts no download itself.
 */
package com.galroza.tuitui.ui.activity;

import android.util.Log;
import android.webkit.DownloadListener;

class BrowserDownloadListener implements DownloadListener {
    final BrowserActivity browserActivity;

    BrowserDownloadListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {

        Log.i("webview----", "onDownloadStart: ");
    }
}
