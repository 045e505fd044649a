package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.b.c_2;

import java.util.List;

class QuestionTabAdapter extends c_2<String> {

    final QuestionActivity activity;

    QuestionTabAdapter(QuestionActivity questionActivity, int i, List list) {
        super(i, list);
        activity = questionActivity;
    }

    /**
     * Puts the tab title into the view with id tv.
     */
    @Override
    public void a(View view, String str, int i) {
        a(view, R.id.tv, str);
    }

    @Override
    public void b(View view, String str, int i) {
        // After the base handling, the pager moves to the tapped tab's position i.
        super.b(view, str, i);
        activity.vp.setCurrentItem(i);
    }
}
