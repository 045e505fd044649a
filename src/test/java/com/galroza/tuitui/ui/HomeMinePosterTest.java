package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ui.HomeFragment;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.LoginActivity;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.activity.TaskActivity;
import com.galroza.tuitui.ui.activity.WebViewActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home and mine tabs of HomeActivity, and the poster the mine tab opens. */
public class HomeMinePosterTest extends ScreenTestBase {

    private static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBottomNavigationView.findViewById(tab).performClick();
        return home;
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersNoticesCountAndOpensTodaysTask() throws Exception {
        loginAs("13800000005");
        http("POST", "bind_invite_code", "invite_code=TT8888");
        loginAs("13800000001");
        HomeActivity home = home(R.id.menu_home);
        View page = home.pagerAdapter.getCurrentFragment().getView();
        BannerViewPager<?, ?> banner = page.findViewById(R.id.banner_view);
        RecyclerView grid = page.findViewById(R.id.rv);
        TextView count = page.findViewById(R.id.tv_count);
        waitUntil(() -> banner.getData().size() == 2 && grid.getAdapter().getItemCount() == 3
                && ((ViewGroup) page.findViewById(R.id.vf)).getChildCount() == 2 && count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());

        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        pages.getLayoutManager().findViewByPosition(pages.getLayoutManager().getItemCount() / 2).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("banner", opened.getStringExtra("type"));

        page.findViewById(R.id.iv_task).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent task = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        assertTrue(task.getStringExtra("data").contains("\"current_task\":1"));
    }

    @Test
    public void homeTaskPromptSendsTheUnverifiedToVerify() throws Exception {
        HomeActivity out = home(R.id.menu_home);
        out.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_task).performClick();
        assertEquals(LoginActivity.class.getName(), next(out));

        loginAs("13800000002");
        HomeActivity home = home(R.id.menu_home);
        home.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_task).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(RenzhengActivity.class.getName(), next(home));
    }
}
