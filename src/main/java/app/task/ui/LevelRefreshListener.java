/*
 * Pull-to-refresh for the registered team list: resets page to 1 and requests it again, calling
 * finishRefresh as soon as requestLevelList returns rather than when the reply arrives.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class LevelRefreshListener implements OnRefreshListener {
    final RecordListFragment fragment;

    LevelRefreshListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.requestLevelList();
        refreshLayout.finishRefresh();
    }
}
