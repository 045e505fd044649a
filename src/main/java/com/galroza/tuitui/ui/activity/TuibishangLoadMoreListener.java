/*
 * Load-more handler for TuibishangActivity. It requests another page only while page has not
 * passed totalPages, and ends the load-more indicator on every call.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class TuibishangLoadMoreListener implements OnLoadMoreListener {
    final TuibishangActivity activity;

    TuibishangLoadMoreListener(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is compared as the next page to fetch. For example, page 3 with totalPages 3 still
        // loads, while page 4 does not.
        if (activity.page <= activity.totalPages) {
            activity.loadData();
        }
        refreshLayout.finishLoadMore();
    }
}
