/*
 * Pull-to-refresh handler for RecordListFragment's capital detail list: it resets the page and
 * requests the list again.
 */
package app.task.ui;

import androidx.annotation.NonNull;

class CapitalDetailRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final RecordListFragment owner;

    CapitalDetailRefreshListener(RecordListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 before reloading.
        this.owner.page = 1;
        this.owner.requestCapitalDetail();
        // Ends the spinner at once, not when the response arrives.
        refreshLayout.finishRefresh();
    }
}
