/*
 * Pull-to-refresh handler for ChooseAccountActivity. It empties the adapter, asks the activity to
 * reload accounts, and then ends the refresh animation.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class ChooseAccountRefreshListener implements OnRefreshListener {
    final ChooseAccountActivity activity;

    ChooseAccountRefreshListener(ChooseAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        activity.adapter.clearData();
        // finishRefresh is called as soon as loadAccounts returns, without waiting for any result
        // it delivers later.
        activity.loadAccounts();
        refreshlayout.finishRefresh();
    }
}
