/*
 * Load-more handler that fetches the next record page through requestPage while page is at most
 * totalPages. It closes the load-more footer immediately, whether or not a request was made.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class PageLoadMoreListener
        implements OnLoadMoreListener
{
    final RecordListFragment fragment;

    PageLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        if (fragment.page <= fragment.totalPages) {
            fragment.requestPage();
        }
        refreshLayout.finishLoadMore();
    }
}
