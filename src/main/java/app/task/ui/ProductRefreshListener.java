/*
 * Refresh and load-more handler for OneBuyFragment's product list; paging runs through the
 * fragment's pageNumber and totalPages.
 */
package app.task.ui;

class ProductRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    final OneBuyFragment fragment;

    ProductRefreshListener(OneBuyFragment oneBuyFragment) {
        fragment = oneBuyFragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh resets to page 1 before loading. The indicator is finished at once, not when the
        // request returns.
        fragment.pageNumber = 1;
        fragment.loadProducts();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Load-more fetches only while pageNumber is at most totalPages. The indicator is finished
        // either way.
        if (fragment.pageNumber <= fragment.totalPages)
            fragment.loadProducts();
        refreshLayout.finishLoadMore();
    }
}
