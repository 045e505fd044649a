/*
 * Team page for signed members: four RecordListFragment pages in MODE_SIGNED, one per level
 * filter, switched by a TabFlowLayout that uses TeamDetailTabAdapter, plus three counters filled
 * by a separate count request. Everything starts in initData: the pager and tabs are built first,
 * then loadTeamCount posts the request and hands this fragment to TeamCountCallback. initView is
 * empty and the title bar stays hidden.
 */
package app.task.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiConstants;
import app.util.HttpClient;
import butterknife.BindView;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;
import java.util.HashMap;

public class SignedTeamFragment extends BaseFragment {

    /**
     * Package-private, so classes in this package such as TeamCountCallback can reach these views.
     */
    @BindView(R.id.tv_l1)
    TextView tv_l1;
    @BindView(R.id.tv_l2)
    TextView tv_l2;
    @BindView(R.id.tv_l3)
    TextView tv_l3;
    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    public static SignedTeamFragment newInstance() {
        Bundle bundle = new Bundle();

        SignedTeamFragment newFragment = new SignedTeamFragment();
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the five ids bound above.
        return R.layout.fragment_team2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Same four-level layout as RegisteredTeamFragment, but every page lists signed members.
        com.hjq.base.BaseFragmentAdapter adapter = new com.hjq.base.BaseFragmentAdapter<>(this);
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_SIGNED, "all"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_SIGNED, "p1"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_SIGNED, "p2"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_SIGNED, "p3"));
        // Every page stays alive, so switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(adapter.getCount());
        vp.setAdapter(adapter);
        tabFlowLayout.setViewPager(vp).setTextId(R.id.tv).setSelectedColor(Color.parseColor("#E50150")).setUnSelectedColor(Color.parseColor("#C2C6CA"));
        // Labels must stay in page order, because TeamDetailTabAdapter uses the tab index as the
        // page index.
        tabFlowLayout.setAdapter(new TeamDetailTabAdapter(this, R.layout.tab_text, Arrays.asList("全部", "一级", "二级", "三级")));

        // Counts are loaded after the pager is set up; they fill tv_l1 to tv_l3.
        loadTeamCount();
    }


    private void loadTeamCount() {
        HashMap<String, Object> params = new HashMap<>();
        // "signed" matches MODE_SIGNED used by the pages, so the counts and the lists describe the
        // same members.
        params.put("type", "signed");
        // Uses HttpClient.post, not requestWithParams as CompletedTaskFragment does; no response
        // handling happens here.
        HttpClient.post(ApiConstants.TEAM_COUNT, params, null, new TeamCountCallback(this));
    }

}
