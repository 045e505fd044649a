package app.task.ui;

class RefreshListener2 implements com.scwang.smartrefresh.layout.b.d_2 {
    final RecordListFragment fragment;
    RefreshListener2(RecordListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        // Resetting to page 1 makes RecordPageUpdater clear the adapter before adding the first
        // page.
        fragment. page = 1;
        fragment.requestList();
        refreshLayout.h();
    }
}
