/*
 * Shows deposit records in two swipeable tabs. Each ViewPager page is a RecordListFragment built
 * with 6 and either "des" or "ret". TabFlowLayout is bound to the pager and takes its titles from
 * BaozhengjinListAdapter.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import app.task.ui.RecordListFragment;

import java.util.Arrays;

public class BaozhengjinListActivity extends MyActivity {
    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baozhengjin_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter<>(this);

        pagerAdapter.addFragment(RecordListFragment.newInstance(6, "des"));
        pagerAdapter.addFragment(RecordListFragment.newInstance(6, "ret"));
        vp.setAdapter(pagerAdapter);
        // A limit equal to the page count (two) keeps both fragments alive when switching tabs.
        vp.setOffscreenPageLimit(pagerAdapter.getCount());
        tabFlowLayout.setViewPager(vp)
                .setTextId(R.id.tv)
                .setSelectedColor(Color.parseColor("#5266FF"))
                .setUnSelectedColor(Color.parseColor("#302828"));
        // Title order must match the fragment order above: "des" first, "ret" second.
        BaozhengjinListAdapter tabTitleAdapter = new BaozhengjinListAdapter(this, R.layout.tab_text, Arrays.asList("扣款记录", "退还记录"));
        tabFlowLayout.setAdapter(tabTitleAdapter);
    }
}
