package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

class HomeRefreshListener
        implements d_2
{
    final TypeListFragment fragment;

    HomeRefreshListener(TypeListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void a(@NonNull j refreshLayout)
    {
        // Reloads the rank list. RankParseTask clears the adapter first, so a refresh replaces
        // rows.
        fragment.loadData();
        refreshLayout.h();
    }
}
