/*
 * Binds a list of strings to tab items for IncomeReportActivity and keeps its ViewPager in step.
 * bindView writes each string into the item's R.id.tv view. A tab click moves vp to the same
 * position after the base class has handled the click.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class IncomeReportAdapter extends TabFlowAdapter<String> {
    final IncomeReportActivity activity;

    IncomeReportAdapter(IncomeReportActivity activity, int layoutId, List list) {
        super(layoutId, list);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, String text, int position) {
        this.setText(view, R.id.tv, text);
    }

    @Override
    public void onItemClick(View view, String text, int position) {
        super.onItemClick(view, text, position);
        this.activity.vp.setCurrentItem(position);
    }
}
