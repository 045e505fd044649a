/*
 * Shows the earnings detail screen: four pages of RecordListFragment, one per record type (all,
 * income, transfer_in, transfer_out), in a ViewPager tied to a tab strip. The tab strip's labels
 * and colors come from the adapter and settings below.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.task.ui.RecordListFragment;

import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;

/**
 *    desc   : 收益明细
 */
public class MoneyDetailActivity extends MyActivity {

    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    protected void initView() {
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter<>(this);

        // Fragment order is page order and must match the tab label list below: 全部, 收益, 转入, 转出.
        pagerAdapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_LIST, "all"));
        pagerAdapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_LIST, "income"));
        pagerAdapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_LIST, "transfer_in"));
        pagerAdapter.addFragment(RecordListFragment.newInstance(RecordListFragment.MODE_LIST, "transfer_out"));

        vp.setAdapter(pagerAdapter);
        // Keeps all four pages alive, so switching tabs does not destroy and recreate the
        // fragments.
        vp.setOffscreenPageLimit(pagerAdapter.getCount());

        // tv is the TextView id inside each tab layout, recolored when its tab is selected or
        // unselected.
        tabFlowLayout.setViewPager(vp).setTextId(R.id.tv)
                .setSelectedColor(Color.parseColor("#5266FF"))
                .setUnSelectedColor(Color.parseColor("#302828"));

        tabFlowLayout.setAdapter(new MoneyDetailTabAdapter(this, R.layout.tab_text, Arrays.asList("全部", "收益", "转入", "转出")));

    }

    @Override
    protected void initData() {
        // 沉浸式状态栏
        getStatusBarConfig().statusBarDarkFont(false).init();
    }
}
