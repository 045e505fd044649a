package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

/**
 * Tab adapter whose tab index must match the pager page index.
 */
class MoneyDetailTabAdapter extends TabFlowAdapter<String> {
    final MoneyDetailActivity activity;

    MoneyDetailTabAdapter(MoneyDetailActivity moneyDetailActivity, int i, List list) {
        super(i, list);
        this.activity = moneyDetailActivity;
    }

    @Override
    public void bindView(View view, String str, int i) {
        setText(view, (int) R.id.tv, str);
    }

    @Override
    public void onItemClick(View view, String str, int i) {
        super.onItemClick(view, str, i);
        // Tab i selects page i, so tabs and pages must share one order.
        this.activity.vp.setCurrentItem(i);
    }
}
