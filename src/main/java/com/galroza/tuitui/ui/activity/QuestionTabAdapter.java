/*
 * Tab adapter for QuestionActivity that writes each title into the tab's tv text view and, on a
 * tap, moves the activity's vp pager to that tab.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class QuestionTabAdapter extends TabFlowAdapter<String> {

    final QuestionActivity activity;

    /**
     * The raw list is handed to the base class, which binds each item as a String title.
     */
    QuestionTabAdapter(QuestionActivity activity, int layoutId, List list) {
        super(layoutId, list);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, String title, int position) {
        setText(view, R.id.tv, title);
    }

    @Override
    public void onItemClick(View view, String title, int position) {
        // After the base handling, the pager moves to the tapped tab's position.
        super.onItemClick(view, title, position);
        activity.vp.setCurrentItem(position);
    }
}
