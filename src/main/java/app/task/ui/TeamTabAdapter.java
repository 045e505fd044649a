/*
 * Puts each tab label into the R.id.tv text and, on a tap, turns RegisteredTeamFragment's pager to
 * the page at the same index.
 */
package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;

import java.util.List;

/**
 * Tab labels for RegisteredTeamFragment.
 */
class TeamTabAdapter extends com.zhengsr.tablib.view.adapter.TabFlowAdapter<String> {
    final RegisteredTeamFragment fragment;

    TeamTabAdapter(RegisteredTeamFragment fragment, int layoutId, List titles) {
        super(layoutId, titles);
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, String item, int index) {
        setText(view, R.id.tv, item);
    }

    @Override
    public void onItemClick(View view, String item, int index) {
        // The base class's tap handling runs first and then the pager moves, so the label list
        // order must match the page order.
        super.onItemClick(view, item, index);
        this.fragment.vp.setCurrentItem(index);
    }
}
