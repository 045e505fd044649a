package com.galroza.tuitui.ui.activity;

import androidx.annotation.G;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d_2;

class MessageRefreshListener implements d_2 {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@G j refreshLayout) {
        // h() runs as soon as loadMessages() returns, not when its result arrives.
        activity.loadMessages();
        refreshLayout.h();
    }
}
