/*
 * Fragment with a three-page ViewPager of TypeListFragment lists keyed "task_income",
 * "house_income" and "rebate_income". A TabFlowLayout title row is bound to the same pager, and
 * its titles are listed in page order, so tab i matches page i.
 */
package app.task.ui;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;

import butterknife.BindView;

public class IncomeFragment extends BaseFragment<HomeActivity> {
    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }


    @BindView(R.id.vp)
    ViewPager  vp;
    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top2;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }



    @Override
    protected void initView() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(TypeListFragment.newInstance("task_income"));
        adapter.addFragment(TypeListFragment.newInstance("house_income"));
        adapter.addFragment(TypeListFragment.newInstance("rebate_income"));
        vp.setAdapter(adapter);
        // The off-screen limit equals the page count, so all three lists stay alive and are not
        // recreated when the tab changes.
        vp.setOffscreenPageLimit(adapter.getCount());

        tabFlowLayout.setViewPager(vp).setTextId(R.id.tv).setSelectedColor(Color.parseColor("#E5004F")).setUnSelectedColor(Color.parseColor("#999999"));
        // The order must match the addFragment calls above, because tab i selects page i.
        String[] tabContents = {"任务收益","钱庄收益","分销收益"};

        tabFlowLayout.setAdapter(new TabTitleAdapter(this,R.layout.tab_text, Arrays.asList(tabContents)));
    }

    @Override
    protected void initData() {

    }

}
