/*
 * Connects the pull-to-refresh layout to AddressActivity. A pull-down resets the activity's page
 * to 1 and reloads. A pull-up reloads only while pages remain. Both finish the layout's indicator
 * right after loadAddresses() returns.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class AddressRefreshListener implements OnRefreshLoadMoreListener {
    final AddressActivity activity;

    AddressRefreshListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before loading, so a refresh always starts from the first page whatever page the
        // user had scrolled to.
        activity.page = 1;
        activity.loadAddresses();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads more only while page has not passed totalPages; refreshLayout.finishLoadMore() runs
        // either way.
        if (activity.page <= activity.totalPages) {
            activity.loadAddresses();
        }
        refreshLayout.finishLoadMore();
    }

}
