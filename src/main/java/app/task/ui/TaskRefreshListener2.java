package app.task.ui;

import androidx.annotation.NonNull;

class TaskRefreshListener2 implements com.scwang.smartrefresh.layout.b.d_2 {
    final RecordListFragment owner;

    TaskRefreshListener2(RecordListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Pull-to-refresh restarts from page 1 before reloading.
        this.owner.page = 1;
        this.owner.requestCapitalDetail();
        refreshLayout.h();
    }
}
