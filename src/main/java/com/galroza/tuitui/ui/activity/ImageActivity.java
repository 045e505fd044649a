/*
 * Full-screen image viewer: the start overloads pack one URL or a list plus a start index into the
 * picture and index extras. initData reads them back, finishes when the list is null or empty, and
 * otherwise fills the pager bound to the indicator in initView.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.base.lib.ui.adapter.ImagePagerAdapter;

import butterknife.BindView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.CheckNet;
import com.galroza.tuitui.aop.DebugLog;
import com.galroza.tuitui.common.MyActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

/**
 * desc   : 查看大图界面
 */
public final class ImageActivity extends MyActivity {

    public static void start(Context context, String url) {
        // A single URL is wrapped in a one-element list so every path reaches the three-argument
        // overload.
        ArrayList<String> list = new ArrayList<>(1);
        list.add(url);
        start(context, list);
    }

    public static void start(Context context, ArrayList<String> list) {
        start(context, list, 0);
    }

    @CheckNet
    @DebugLog
    public static void start(Context context, ArrayList<String> list, int index) {
        // These extra keys must match the ones read in initData.
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("picture", list);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;
    @BindView(R.id.pv_image_indicator)
    PageIndicatorView mIndicatorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        mIndicatorView.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        ArrayList<String> list = getStringArrayList("picture");
        int index = getInt("index");

        // With no pictures there is nothing to show, so the activity finishes and returns before
        // touching the pager.
        if (list == null || list.size() <= 0) {
            finish();
            return;
        }

        // The adapter is set first so the later setCurrentItem has pages to move to; index 0 needs
        // no call because the pager starts there.
        mViewPager.setAdapter(new ImagePagerAdapter(this, list));

        // 如果当前开始的位置不是第一个且在集合范围内
        if (index != 0 && index <= list.size()) {
            // 设置当前需要显示的图片
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Builds on the base config, hiding the status bar and making the navigation bar
        // transparent.
        return super.createStatusBarConfig()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // The bar handling from the base class is turned off because createStatusBarConfig already hides
        // the status bar.
        return false;
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }


}
