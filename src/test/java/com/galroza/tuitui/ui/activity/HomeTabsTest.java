/*
 * Clicks each bottom navigation item of HomeActivity in turn and checks that the pager's current
 * fragment is the page for that tab. The tabs and pages arrays are parallel: entry i of one
 * matches entry i of the other, so a new tab must be added to both at the same index.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;

import app.task.ui.HomeFragment;
import app.task.ui.MineFragment;
import app.task.ui.MoneyFragment;
import app.task.ui.OneBuyFragment;
import app.task.ui.TopFragment;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTabsTest extends ScreenTestBase {

    @Test
    public void bottomTabsSwitchPages() throws Exception {
        loginAs("13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] tabs = {R.id.home_me, R.id.menu_top, R.id.home_found, R.id.home_message, R.id.menu_home};
        Class<?>[] pages = {MineFragment.class, TopFragment.class, OneBuyFragment.class, MoneyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.mBottomNavigationView.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], home.pagerAdapter.getCurrentFragment().getClass());
        }
    }
}
