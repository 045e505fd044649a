package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;

class AddressRefreshListener implements e {
    final AddressActivity activity;

    AddressRefreshListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@G j refreshLayout) {
        // A refresh restarts from page 1 before reloading.
        activity.page = 1;
        activity.loadAddresses();
        refreshLayout.h();
    }

    @Override
    public void b(@G j refreshLayout) {
        // Loads more only while page has not passed selectedPosition; refreshLayout.b() runs
        // either way.
        if (activity.page <= activity.selectedPosition) {
            activity.loadAddresses();
        }
        refreshLayout.b();
    }

}
