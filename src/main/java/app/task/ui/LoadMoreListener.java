package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Requests the next record page while page has not passed totalPages.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final RecordListFragment outer;

    LoadMoreListener(final RecordListFragment outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // Example: with totalPages 3, pages 1 to 3 are requested; once page reaches 4, no request
        // is made.
        if (this.outer.page <= this.outer.totalPages) {
            this.outer.requestList();
        }
        // Runs on every load-more, including when no request was sent.
        refreshLayout.finishLoadMore();
    }
}
