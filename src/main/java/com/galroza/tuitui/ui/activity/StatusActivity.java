/*
 * An empty MyActivity with layout id 0 and no setup. onStatusSelected toasts the status through
 * String.valueOf, so a null status shows as the text null.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.common.MyActivity;
import com.hjq.base.BaseDialog;

/** Status demo screen: shows the status picked in its dialog. Nothing opens it. */
public final class StatusActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    void onStatusSelected(BaseDialog dialog, int position, Object status) {
        toast(String.valueOf(status));
    }
}
