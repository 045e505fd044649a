/*
 * Pull-to-refresh handler for the bank card list: it asks the activity to reload the cards and
 * then ends the refresh animation at once, without waiting for the load to finish.
 */
package com.galroza.tuitui.ui.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class BankCardRefreshListener implements OnRefreshListener {
    final BankCardListActivity activity;

    BankCardRefreshListener(BankCardListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.loadBankCards();
        refreshLayout.finishRefresh();
    }
}
