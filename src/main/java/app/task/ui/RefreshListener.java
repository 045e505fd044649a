package app.task.ui;

import androidx.annotation.NonNull;

class RefreshListener implements com.scwang.smartrefresh.layout.b.d_2 {
    final MineFragment fragment;

    RefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts the user-info reload, then calls h() without waiting for the response.
     */
    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        fragment.refreshUserInfo();
        refreshLayout.h();
    }
}
