/*
 * Main screen hosting five fragments in a ViewPager that a bottom navigation bar drives. initView
 * wires the bar and a keyboard watcher, and initData builds the adapter that the navigation, key
 * and back handlers all read. Navigation picks pages by fragment class, key presses go to the
 * visible fragment first, and back needs a double press to move the task to the background and
 * close every activity.
 */
package com.galroza.tuitui.ui.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.base.common.manager.ActivityManager;
import app.base.lib.helper.AppUtils;
import app.task.ui.HomeFragment;
import app.task.ui.MineFragment;
import app.task.ui.MoneyFragment;
import app.task.ui.OneBuyFragment;
import app.task.ui.TopFragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.BaseFragmentAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.other.KeyboardWatcher;

/**
 *    desc   : 首页界面
 */
public final class HomeActivity extends MyActivity
        implements KeyboardWatcher.KeyboardListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /** 底部导航栏 */
    @BindView(R.id.bv_home_navigation)
   public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;


    public BaseFragmentAdapter<BaseFragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // A null tint list keeps the menu icons' own colors instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);
       mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        KeyboardWatcher.attach(this)
                .setListener(this);
    }

    @Override
    protected void initData() {
        pagerAdapter = new BaseFragmentAdapter<>(this);
        pagerAdapter.addFragment(HomeFragment.newInstance());
        pagerAdapter.addFragment(MoneyFragment.newInstance());
        pagerAdapter.addFragment(OneBuyFragment.newInstance());
        pagerAdapter.addFragment(TopFragment.newInstance());
        pagerAdapter.addFragment(MineFragment.newInstance());
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, five here, keeps every fragment alive, so switching
        // tabs does not recreate any of them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Menu ids map to fragment classes rather than positions, so the order of addFragment
        // calls does not matter; returning true lets the bar mark the item selected, and unknown
        // ids return false.
        switch (item.getItemId()) {
            case R.id.menu_home:
                pagerAdapter.setCurrentItem(HomeFragment.class);
                return true;
            case R.id.home_message:
                pagerAdapter.setCurrentItem(MoneyFragment.class);
                return true;
            case R.id.home_found:
                pagerAdapter.setCurrentItem(OneBuyFragment.class);
                return true;
            case R.id.menu_top:
                pagerAdapter.setCurrentItem(TopFragment.class);
                return true;
            case R.id.home_me:
                pagerAdapter.setCurrentItem(MineFragment.class);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // 隐藏底部导航栏
        mBottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        // 显示底部导航栏
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible fragment sees the key first; the activity handles it only when the fragment
        // returns false.
        if (pagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A press that AppUtils does not count as a double click only shows the exit hint.
        if (!AppUtils.isDoubleClick()) {
            toast(R.string.home_exit_hint);
        } else {
            // Activities are finished 300 ms after the task is moved to the back, not at once.
            moveTaskToBack(false);
            // 销毁掉所有的界面
            postDelayed(() -> {
                ActivityManager.getInstance().finishAllActivities();
            }, 300);
        }
    }


    @Override
    protected void onDestroy() {
       // Detaching the adapter and listener drops the views' references to the fragments and this
       // activity.
       mViewPager.setAdapter(null);
       mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }
}
