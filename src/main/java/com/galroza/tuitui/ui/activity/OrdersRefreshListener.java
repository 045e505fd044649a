package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

class OrdersRefreshListener implements e{

    final OrdersActivity activity;

    OrdersRefreshListener(OrdersActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j refreshLayout) {
        // Resets to page 1 and reloads.
        activity.page = 1;
        activity.loadOrders();
        // Runs right after the request is sent, not when it completes.
        refreshLayout.h();
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        // Loads more only while page does not exceed totalCount.
        if(activity.page <= activity.totalCount) {
            activity.loadOrders();
        }
        refreshLayout.b();
    }
}
