package app.task.ui;

class TaskRefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final ProcessTaskFragment fragment;

    TaskRefreshListener(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        fragment.loadProcessList();
        refreshLayout.h();
    }
}
