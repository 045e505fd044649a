/*
 * Tab-flow adapter for the income screen. Each tab shows its title string in the tv view. A click
 * first runs the library's own handling, then switches the fragment's view pager to the same
 * index.
 */
package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

import java.util.List;

class TabTitleAdapter extends TabFlowAdapter<String>
{
    final IncomeFragment fragment;

    TabTitleAdapter(IncomeFragment fragment, int resourceId, List<String> dataList) {
        super(resourceId, dataList);
        this.fragment = fragment;
    }
    
    public void bindView(View view, String title, int position)
    {
        setText(view, R.id.tv, title);
    }
    
    public void onItemClick(View view, String title, int position)
    {
        super.onItemClick(view, title, position);
        // The tab position is used directly as the page index, so the title list must be in the
        // same order as the pager's pages.
        fragment.vp.setCurrentItem(position);
    }
}
