/*
 * Tab adapter for CapitalDetailActivity: each string fills the tab's R.id.tv, and a tap moves the
 * activity's pager to the same index.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class CapitalDetailTabAdapter extends TabFlowAdapter<String> {

    final CapitalDetailActivity activity;

    CapitalDetailTabAdapter(CapitalDetailActivity activity, int layoutId, List data) {
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    public void bindView(View view, String text, int position) {
        setText(view, R.id.tv, text);
    }

    @Override
    public void onItemClick(View view, String text, int position) {
        super.onItemClick(view, text, position);
        // The tab position is used as the page index, so tab order must match page order.
        activity.vp.setCurrentItem(position);
    }

}
