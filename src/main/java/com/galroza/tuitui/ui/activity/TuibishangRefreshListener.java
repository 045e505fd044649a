package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

class TuibishangRefreshListener implements d_2 {
    final TuibishangActivity activity;

    TuibishangRefreshListener(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@G j refreshLayout) {
        // A refresh restarts paging, so page goes back to 1 before the reload.
        activity.page = 1;
        activity.loadData();
        refreshLayout.h();
    }
}
