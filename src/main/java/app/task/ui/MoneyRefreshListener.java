package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh on MoneyFragment reloads the user and the income.
 */
class MoneyRefreshListener implements OnRefreshListener {
    final MoneyFragment fragment;

    MoneyRefreshListener(MoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadUserInfo();
        fragment.loadIncome();
        refreshLayout.finishRefresh();
    }
}
