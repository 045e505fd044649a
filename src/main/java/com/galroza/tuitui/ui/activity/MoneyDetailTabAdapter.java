package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.b.c_2;

import java.util.List;

/**
 * Tab adapter whose tab index must match the pager page index.
 */
class MoneyDetailTabAdapter extends c_2<String> {
    final MoneyDetailActivity activity;

    MoneyDetailTabAdapter(MoneyDetailActivity moneyDetailActivity, int i, List list) {
        super(i, list);
        this.activity = moneyDetailActivity;
    }

    @Override
    public void a(View view, String str, int i) {
        a(view, (int) R.id.tv, str);
    }

    @Override
    public void b(View view, String str, int i) {
        super.b(view, str, i);
        // Tab i selects page i, so tabs and pages must share one order.
        this.activity.vp.setCurrentItem(i);
    }
}
