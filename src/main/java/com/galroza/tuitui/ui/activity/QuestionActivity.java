/*
 * Shows four question lists, each a RecordListFragment in question mode for one category, in a
 * ViewPager whose pages are linked to a tab strip with colored selected and unselected text.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import app.task.ui.RecordListFragment;

import butterknife.BindView;

import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;
import java.util.List;

public class QuestionActivity extends MyActivity {

    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_QUESTION,"common"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_QUESTION,"contract"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_QUESTION,"finance"));
        adapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_QUESTION,"product"));

        vp.setAdapter(adapter);
        // The limit equals the page count (4), so every fragment stays alive instead of being
        // destroyed when it scrolls off screen.
        vp.setOffscreenPageLimit(adapter.getCount());
        tabFlowLayout.setViewPager(vp).setTextId(R.id.tv).setSelectedColor(Color.parseColor("#E50150")).setUnSelectedColor(Color.parseColor("#302828"));

        // The titles are in the same order as the fragments added above, so tab i is paired with
        // page i. A reordering must change both lists together.
        List<String> titles = Arrays.asList("常见问题", "签约问题", "储蓄问题", "商城问题");
        tabFlowLayout.setAdapter(new QuestionTabAdapter(this, R.layout.tab_text2, titles));

    }
}
