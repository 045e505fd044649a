/*
 * Shows the success layout and closes itself when the commit button is tapped; initData loads
 * nothing.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

public class RenzhengSuccessActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_success;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // Only btn_commit gets a listener, so onClick only handles that id, and a tap finishes
        // this screen.
        setOnClickListener(R.id.btn_commit);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            finish();
        }

    }
}
