/*
 * Pull-to-refresh handler for MoneyFragment that calls loadVerifyInfo, then loadIncomeInfo, and
 * ends the refresh.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh for MoneyFragment reloads both income and user info.
 */
class MoneyRefreshListener implements OnRefreshListener {
    /**
     * Gives access to the fragment's smartRefreshLayout, which is finished instead of the
     * refreshLayout argument.
     */
    final MoneyFragment fragment;

    MoneyRefreshListener(final MoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        this.fragment.loadVerifyInfo();
        this.fragment.loadIncomeInfo();
        // Runs right after both requests start, without waiting for their responses.
        this.fragment.smartRefreshLayout.finishRefresh();
    }
}
