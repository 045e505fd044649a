/*
 * An empty MyActivity: its layout id is 0 and initView and initData do nothing, so it sets up no
 * views or data of its own.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.common.MyActivity;

/** Dialog demo screen: its listeners show each dialog's answer as a toast. Nothing opens it. */
public final class DialogActivity extends MyActivity {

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
}
