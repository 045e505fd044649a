package app.task.ui;

import androidx.annotation.NonNull;

class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final MineFragment fragment;

    RefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts the user-info reload, then calls finishRefresh() without waiting for the response.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.refreshUserInfo();
        refreshLayout.finishRefresh();
    }
}
