package app.task.ui;

class ProductRefreshListener implements com.scwang.smartrefresh.layout.b.e {
    final OneBuyFragment fragment;

    ProductRefreshListener(OneBuyFragment oneBuyFragment) {
        fragment = oneBuyFragment;
    }

    @Override
    public void a(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Pull-to-refresh restarts from page 1.
        fragment.pageNumber = 1;
        fragment.loadProducts();
        refreshLayout.h();
    }

    @Override
    public void b(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Load-more fetches only while pageNumber is at most pageSize. The indicator is finished
        // either way.
        if (fragment.pageNumber <= fragment.pageSize)
            fragment.loadProducts();
        refreshLayout.b();
    }
}
