package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class QuestionTabAdapter extends TabFlowAdapter<String> {

    final QuestionActivity activity;

    QuestionTabAdapter(QuestionActivity questionActivity, int i, List list) {
        super(i, list);
        activity = questionActivity;
    }

    /**
     * Puts the tab title into the view with id tv.
     */
    @Override
    public void bindView(View view, String str, int i) {
        setText(view, R.id.tv, str);
    }

    @Override
    public void onItemClick(View view, String str, int i) {
        // After the base handling, the pager moves to the tapped tab's position i.
        super.onItemClick(view, str, i);
        activity.vp.setCurrentItem(i);
    }
}
