package app.task.ui;

import androidx.annotation.NonNull;

class ListLoadMoreListener implements com.scwang.smartrefresh.layout.b.b_2 {
    final RecordListFragment owner;

    ListLoadMoreListener(RecordListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // The comparison is inclusive, so page equal to totalPages still loads; the layout call
        // below runs on both paths.
        if (this.owner.page <= this.owner.totalPages) {
            this.owner.requestLevelList();
        }
        refreshLayout.b();
    }
}
