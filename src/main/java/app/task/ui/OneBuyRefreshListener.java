package app.task.ui;

/**
 * Pull-to-refresh on HomeFragment starts four reloads.
 */
class OneBuyRefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final HomeFragment fragment;

    OneBuyRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@androidx.annotation.G com.scwang.smartrefresh.layout.a.j refreshLayout) {
        fragment.loadUserInfo();
        fragment.refreshCount();
        fragment.observeTaskData();
        fragment.observeIncome();
        // h() is called right after starting the reloads, not when they finish.
        refreshLayout.h();
    }
}
