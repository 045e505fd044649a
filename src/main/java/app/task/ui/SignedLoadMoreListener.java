/*
 * Load-more handler for RecordListFragment's signed list. It calls requestLevelList while page has
 * not passed totalPages, and it always ends the load-more animation.
 */
package app.task.ui;

import androidx.annotation.NonNull;

class SignedLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final RecordListFragment owner;

    SignedLoadMoreListener(RecordListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The comparison is inclusive, so page equal to totalPages still loads; the layout call
        // below runs on both paths.
        if (this.owner.page <= this.owner.totalPages) {
            this.owner.requestLevelList();
        }
        refreshLayout.finishLoadMore();
    }
}
