/*
 * Pull-to-refresh handler for RenzhengActivity that reloads the verification data by calling
 * loadVerification() and then ends the refresh gesture.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RenzhengRefreshListener implements OnRefreshListener {
    final RenzhengActivity activity;

    RenzhengRefreshListener(RenzhengActivity renzhengActivity) {
        this.activity = renzhengActivity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        this.activity.loadVerification();
        // finishRefresh() is called right away, without waiting for the reload's response.
        this.activity.smartRefreshLayout.finishRefresh();
    }
}
