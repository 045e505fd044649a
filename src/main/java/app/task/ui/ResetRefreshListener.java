package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

class ResetRefreshListener
        implements d_2
{
    final RecordListFragment fragment;

    ResetRefreshListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void a(@NonNull j refreshLayout)
    {
        // Goes back to the first page, so the next request starts over.
        fragment.page = 1;
        fragment.requestPage();
        refreshLayout.h();
    }
}
