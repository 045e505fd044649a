/*
 * Drives paging for the orders list from a pull-to-refresh layout. Refresh resets the activity's
 * shared page counter to 1 and reloads, while load-more reloads only while page has not passed
 * totalPages.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class OrdersRefreshListener implements OnRefreshLoadMoreListener{

    final OrdersActivity activity;

    OrdersRefreshListener(OrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadOrders();
        // Ends the refresh animation at once, without waiting for the response of loadOrders.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads more only while page does not exceed totalPages.
        if(activity.page <= activity.totalPages) {
            activity.loadOrders();
        }
        refreshLayout.finishLoadMore();
    }
}
