package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;

class CapitalDetailLoadMoreListener
        implements b_2
{
    final RecordListFragment fragment;

    CapitalDetailLoadMoreListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void b(@NonNull j refreshLayout)
    {
        // Only requests while the next page is within the total. For example, with 3 pages, page
        // reaches 4 after the last load and requests stop.
        if (fragment.page <= fragment.totalPages) {
            fragment.requestCapitalDetail();
        }
        refreshLayout.b();
    }
}
