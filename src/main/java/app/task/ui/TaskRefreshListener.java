/*
 * Pull-to-refresh handler for ProcessTaskFragment; each refresh reloads the process list through
 * the fragment.
 */
package app.task.ui;

class TaskRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final ProcessTaskFragment fragment;

    TaskRefreshListener(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadProcessList();
        // Ends the refresh animation right after the load starts, without waiting for its
        // response.
        refreshLayout.finishRefresh();
    }
}
