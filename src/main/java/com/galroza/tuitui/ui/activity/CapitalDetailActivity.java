/*
 * Shows the user's fund records as four swipeable pages with a matching tab strip. Each page is a
 * RecordListFragment built with the same first argument, 5, and a different type key. The tab
 * labels are given in the same order as the pages: income, expense, transfer and withdrawal. The
 * title bar's right button opens a date picker, whose choice goes to DatePickerCallback.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ZhuanzhangAdapter;
import app.task.ui.RecordListFragment;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.DatePickerDialog;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.Arrays;

public class CapitalDetailActivity extends MyActivity {

    private int pageIndex=1;
    private ZhuanzhangAdapter adapter;
    public String title;
    private int tabIndex;

    @BindView(R.id.tabFlowLayout)
    TabFlowLayout tabFlowLayout;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void initData() {
        BaseFragmentAdapter vpAdapter = new BaseFragmentAdapter(this);
        // The order of the four fragments must match the order of the four labels below, because
        // the tab strip is bound to the pager by position.
        vpAdapter.addFragment(RecordListFragment.newInstance(5,"income"));
        vpAdapter.addFragment(RecordListFragment.newInstance(5,"pay"));
        vpAdapter.addFragment(RecordListFragment.newInstance(5,"transfer"));
        vpAdapter.addFragment(RecordListFragment.newInstance(5,"withdraw"));
        vp.setAdapter(vpAdapter);
        // With the limit equal to the page count (4), every page stays alive, so switching tabs
        // does not rebuild a list.
        vp.setOffscreenPageLimit(vpAdapter.getCount());
        // The pager is bound before the adapter is set, so tab taps and swipes stay in step;
        // R.id.tv is the text view in R.layout.tab_text that takes the selected and unselected
        // colours.
        tabFlowLayout.setViewPager(vp)
                .setTextId(R.id.tv)
                .setSelectedColor(Color.parseColor("#5266FF"))
                .setUnSelectedColor(Color.parseColor("#302828"));
        tabFlowLayout.setAdapter(new CapitalDetailTabAdapter(this, R.layout.tab_text, Arrays.asList("收益","支出","转账","提现")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capital_detail;
    }

    @Override
    protected void initView() {
        // Passing false for dark font gives light status-bar icons.
        getStatusBarConfig().statusBarDarkFont(false).init();
    }

    @Override
    public void onRightClick(View v) {

        // The dialog cannot be cancelled by tapping outside it; the confirm or cancel button has
        // to close it.
        new DatePickerDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setCancelable(false)
                .setListener(new DatePickerCallback(this))
                .show();
    }
}
