/*
 * Pull-to-refresh handler for TuibishangActivity. It resets paging, starts loadData and closes the
 * refresh indicator as soon as loadData returns.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class TuibishangRefreshListener implements OnRefreshListener {
    final TuibishangActivity activity;

    TuibishangRefreshListener(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before loadData makes the request start again from page 1.
        activity.page = 1;
        activity.loadData();
        refreshLayout.finishRefresh();
    }
}
