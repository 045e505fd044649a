/*
 * Pull-to-refresh handler for RecordListFragment's money detail list: it restarts from page 1 and
 * reloads through requestList.
 */
package app.task.ui;

class MoneyDetailRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final RecordListFragment fragment;
    MoneyDetailRefreshListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting to page 1 makes RecordPageUpdater clear the adapter before adding the first
        // page.
        fragment. page = 1;
        fragment.requestList();
        // Ends the refresh animation right away rather than when the response arrives.
        refreshLayout.finishRefresh();
    }
}
