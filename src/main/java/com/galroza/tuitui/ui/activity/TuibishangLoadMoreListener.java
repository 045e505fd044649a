package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class TuibishangLoadMoreListener implements b_2 {
    final TuibishangActivity activity;

    TuibishangLoadMoreListener(TuibishangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@G j refreshLayout) {
        // Fetches only while page is within totalPages. Past the last page, nothing is requested.
        if (activity.page <= activity.totalPages) {
            activity.loadData();
        }
        refreshLayout.b();
    }
}
