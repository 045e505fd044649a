/*
 * Binds each tab title into the R.id.tv text and keeps SignedTeamFragment's pager in step with tab
 * taps.
 */
package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;

import java.util.List;

/**
 * Tab labels for SignedTeamFragment.
 */
class TeamDetailTabAdapter extends com.zhengsr.tablib.view.adapter.TabFlowAdapter<String> {
    final SignedTeamFragment fragment;

    TeamDetailTabAdapter(SignedTeamFragment fragment, int layoutId, List list) {
        super(layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, String title, int position) {
        setText(view, R.id.tv, title);
    }

    @Override
    public void onItemClick(View view, String title, int position) {
        super.onItemClick(view, title, position);
        // Tab position maps straight to pager page, so the title list must follow the pager's page
        // order.
        this.fragment.vp.setCurrentItem(position);
    }
}
