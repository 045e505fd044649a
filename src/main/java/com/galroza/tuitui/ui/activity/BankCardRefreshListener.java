package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class BankCardRefreshListener implements OnRefreshListener {
    final BankCardListActivity activity;

    BankCardRefreshListener(BankCardListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh(@G RefreshLayout refreshLayout) {
        activity.loadBankCards();
        // finishRefresh is called as soon as loadBankCards returns.
        refreshLayout.finishRefresh();
    }
}
