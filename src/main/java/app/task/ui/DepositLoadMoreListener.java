package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loads the next deposit page while one is left.
 */
class DepositLoadMoreListener implements OnLoadMoreListener {
    final RecordListFragment fragment;

    DepositLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (fragment.page <= fragment.totalPages) {
            fragment.requestPage();
        }
        refreshLayout.finishLoadMore();
    }
}
