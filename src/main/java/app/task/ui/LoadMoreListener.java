/*
 * Fetches the next record page when the user pulls up, as long as pages remain.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final RecordListFragment fragment;

    LoadMoreListener(final RecordListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // page is the next page to fetch. With totalPages 3, page 3 still requests, but page 4
        // does not.
        if (this.fragment.page <= this.fragment.totalPages) {
            this.fragment.requestList();
        }
        // This runs whether or not a request was made, so the footer never keeps spinning.
        refreshLayout.finishLoadMore();
    }
}
