package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

/**
 * Pull-to-refresh reloads verification data.
 */
class RenzhengRefreshListener implements d_2 {
    final RenzhengActivity activity;

    RenzhengRefreshListener(RenzhengActivity renzhengActivity) {
        this.activity = renzhengActivity;
    }

    @Override
    public void a(@G j layout) {
        this.activity.loadVerification();
        // h() is called right away, without waiting for the reload's response.
        this.activity.smartRefreshLayout.h();
    }
}
