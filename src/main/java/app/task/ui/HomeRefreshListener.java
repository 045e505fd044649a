package app.task.ui;

/**
 * Pull-to-refresh on HomeFragment starts four reloads.
 */
class HomeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadUserInfo();
        fragment.refreshCount();
        fragment.observeTaskData();
        fragment.observeIncome();
        // finishRefresh() is called right after starting the reloads, not when they finish.
        refreshLayout.finishRefresh();
    }
}
