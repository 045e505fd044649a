/*
 * Supplies a tab strip of string labels for MoneyDetailActivity: each tab's text is bound into its
 * R.id.tv view, and tapping a tab moves the activity's pager to the page at the same position.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class MoneyDetailTabAdapter extends TabFlowAdapter<String> {
    final MoneyDetailActivity activity;

    MoneyDetailTabAdapter(MoneyDetailActivity activity, int layoutId, List list) {
        super(layoutId, list);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, String text, int position) {
        setText(view, R.id.tv, text);
    }

    @Override
    public void onItemClick(View view, String text, int position) {
        // The superclass call comes first so TabFlowAdapter's own click handling still runs.
        super.onItemClick(view, text, position);
        // Tab position selects the same page, so tabs and pages must share one order.
        this.activity.vp.setCurrentItem(position);
    }
}
