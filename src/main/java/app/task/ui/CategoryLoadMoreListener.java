/*
 * Requests the next page of the question list only while the fragment's page counter has not
 * passed totalPages, then ends the load-more animation whether or not a request was sent.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class CategoryLoadMoreListener implements OnLoadMoreListener {
    final RecordListFragment fragment;

    CategoryLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (fragment.page <= fragment.totalPages) {
            fragment.requestCategory();
        }
        refreshLayout.finishLoadMore();
    }
}
