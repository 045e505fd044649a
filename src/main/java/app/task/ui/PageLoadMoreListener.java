package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class PageLoadMoreListener
        implements b_2
{
    final RecordListFragment fragment;

    PageLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    public void b(@NonNull j refreshLayout)
    {
        // page is the next page to fetch. Requests stop once it passes totalPages.
        if (fragment.page <= fragment.totalPages) {
            fragment.requestPage();
        }
        refreshLayout.b();
    }
}
