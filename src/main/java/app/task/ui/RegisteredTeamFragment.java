/*
 * Team page for registered members: a ViewPager of four RecordListFragment pages in
 * MODE_REGISTERED, one per level filter, switched by a TabFlowLayout whose tabs come from
 * TeamTabAdapter. Everything is built in initData. initView and the arguments bundle are empty,
 * and the title bar is hidden.
 */
package app.task.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;

/*
团队管理
 */
public class RegisteredTeamFragment extends BaseFragment {

    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    public static RegisteredTeamFragment newInstance() {
        Bundle bundle = new Bundle();

        RegisteredTeamFragment newFragment = new RegisteredTeamFragment();
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tabFlowLayout and vp, the ids bound above.
        return R.layout.fragment_team1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected void initData() {
        // Four pages of the same registered list, filtered by level: all, p1, p2, p3.
        com.hjq.base.BaseFragmentAdapter adapter = new com.hjq.base.BaseFragmentAdapter<>(this);
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_REGISTERED, "all"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_REGISTERED, "p1"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_REGISTERED, "p2"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_REGISTERED, "p3"));
        // The limit equals the page count, so every page is kept alive and switching tabs does not
        // rebuild them.
        vp.setOffscreenPageLimit(adapter.getCount());
        vp.setAdapter(adapter);
        // Binds the tabs to vp so the selection follows swipes; setTextId names the TextView
        // inside tab_text that takes the selected or unselected color.
        tabFlowLayout.setViewPager(vp).setTextId(R.id.tv).setSelectedColor(Color.parseColor("#E50150")).setUnSelectedColor(Color.parseColor("#C2C6CA"));
        // Labels 全部/一级/二级/三级 must stay in the same order as the pages added above, because the tab
        // index selects the page.
        tabFlowLayout.setAdapter(new TeamTabAdapter(this, R.layout.tab_text, Arrays.asList("全部", "一级", "二级", "三级")));
    }

}
