/*
 * Refresh and load-more handler for WithdrawDetailActivity's paged records. It works through the
 * activity's shared page and totalPages fields, which loadRecords reads.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class WithdrawDetailRefreshListener implements OnRefreshLoadMoreListener {
    final WithdrawDetailActivity activity;

    WithdrawDetailRefreshListener(WithdrawDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh must reset page to 1 before loadRecords, or the reload would continue from the
        // current page instead of the start.
        activity.page = 1;
        activity.loadRecords();
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // loadRecords is skipped once page exceeds totalPages. finishLoadMore() runs either way.
        if(activity.page <= activity.totalPages) activity.loadRecords();
        refreshlayout.finishLoadMore();
    }
}
