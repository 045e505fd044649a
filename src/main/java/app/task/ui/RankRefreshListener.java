/*
 * Pull-to-refresh handler for TypeListFragment that reloads through loadData and ends the refresh
 * animation.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RankRefreshListener
        implements OnRefreshListener
{
    final TypeListFragment fragment;

    RankRefreshListener(TypeListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Reloads the rank list. RankParseTask clears the adapter first, so a refresh replaces
        // rows.
        fragment.loadData();
        refreshLayout.finishRefresh();
    }
}
