package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.b.c_2;

import java.util.List;

/**
 * Tab adapter for IncomeReportActivity. Each string is bound into R.id.tv.
 */
class IncomeReportAdapter extends c_2<String> {
    final IncomeReportActivity activity;

    IncomeReportAdapter(IncomeReportActivity activity, int layoutId, List list) {
        super(layoutId, list);
        this.activity = activity;
    }

    @Override
    public void a(View view, String text, int position) {
        this.a(view, R.id.tv, text);
    }

    @Override
    public void b(View view, String text, int position) {
        super.b(view, text, position);
        // The tab position is used directly as the vp page index, so tabs and pages must be in the
        // same order.
        this.activity.vp.setCurrentItem(position);
    }
}
