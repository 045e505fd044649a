/*
 * Confirm-dialog listener that stores a URL and loads it into BrowserActivity's mBrowserView only
 * when the user confirms. Cancelling leaves the current page unchanged.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class BrowserLoadUrlListener implements ConfirmDialog.ConfirmListener {
    final BrowserActivity browserActivity;
    final String url;

    BrowserLoadUrlListener(BrowserActivity browserActivity, String url) {
        this.browserActivity = browserActivity;
        this.url = url;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        browserActivity.mBrowserView.loadUrl(url);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
