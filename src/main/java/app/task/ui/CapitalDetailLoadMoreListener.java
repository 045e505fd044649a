/*
 * Load-more handler for the record list. It requests another capital-detail page only while page
 * has not passed totalPages, then closes the load-more footer.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class CapitalDetailLoadMoreListener
        implements OnLoadMoreListener
{
    final RecordListFragment fragment;

    CapitalDetailLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // The check uses <= so that the last page is still fetched. For example, page 3 with
        // totalPages 3 still triggers a request.
        if (fragment.page <= fragment.totalPages) {
            fragment.requestCapitalDetail();
        }
        // Called whether or not a request was made, so the footer stops spinning right away rather
        // than when data arrives.
        refreshLayout.finishLoadMore();
    }
}
