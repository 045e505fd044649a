/*
 * Bare activity that only inflates activity_copy; initView and initData are empty, so the screen
 * adds nothing beyond its layout.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;

public final class CopyActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
