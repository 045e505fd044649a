/*
 * Turns share results from ShareHelper into short toasts on the DialogActivity that created this
 * callback.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.umeng.Platform;
import com.galroza.umeng.ShareHelper;

class DialogShareCallback implements ShareHelper.ShareCallback {

    final DialogActivity activity;

    DialogShareCallback(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        // The platform and throwable are ignored, so every platform reports the same message.
        activity.toast("分享出错");
    }

    @Override
    public void onSuccess(Platform platform) {
        activity.toast("分享成功");
    }

    @Override
    public void onCancel(Platform platform) {
        activity.toast("分享取消");
    }
}
