package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;

import java.util.List;

/**
 * Tab labels for TeamFragment1.
 */
class TeamTabAdapter extends com.zhengsr.tablib.view.b.c_2<String> {
    final TeamFragment1 outer;

    TeamTabAdapter(TeamFragment1 fragment, int layoutId, List dataBeans) {
        super(layoutId, dataBeans);
        this.outer = fragment;
    }

    @Override
    public void a(View view, String item, int index) {
        a(view, R.id.tv, item);
    }

    /**
     * The tab index is used as the page index, so label order must match page order.
     */
    @Override
    public void b(View view, String item, int index) {
        super.b(view, item, index);
        this.outer.vp.setCurrentItem(index);
    }
}
