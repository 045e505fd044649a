/*
 * Drives both gestures of the completed-task list from one listener. Refresh resets page to 1
 * before loading, so the updater clears old rows. Load-more loads only while page is at most
 * pageCount, which CompletedTaskUpdater sets from the pagination data.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class ListRefreshListener implements OnRefreshLoadMoreListener {
    final CompletedTaskFragment owner;

    ListRefreshListener(CompletedTaskFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        owner.page = 1;
        owner.loadCompletedTasks();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (owner.page <= owner.pageCount) {
            owner.loadCompletedTasks();
        }
        // Called on both branches so the footer stops loading even when no page remains.
        refreshLayout.finishLoadMore();
    }
}
