/*
 * Pull-to-refresh handler that resets the record list to its first page and requests that page
 * again.
 */
package app.task.ui;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class ResetRefreshListener
        implements OnRefreshListener
{
    final RecordListFragment fragment;

    ResetRefreshListener(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Resetting page to 1 also tells TransferRecordTask to clear the old rows before adding
        // new ones.
        fragment.page = 1;
        fragment.requestPage();
        // finishRefresh is called right after the request starts, not when the response arrives.
        refreshLayout.finishRefresh();
    }
}
