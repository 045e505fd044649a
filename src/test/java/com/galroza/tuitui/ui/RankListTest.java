/*
 * Tests TypeListFragment for the team and income rankings, hosting each in a bare activity instead
 * of the home screen. list() builds a Host with the type in its intent and returns the fragment's
 * hintLayout, whose rv the tests wait on. The ranking test first binds one account to another
 * account's invite code, then checks the team and income rows.
 */
package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ui.TypeListFragment;
import backend.Backend;
import com.alibaba.fastjson.JSON;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.common.MyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RankListTest extends ScreenTestBase {

    /** Plain host for one tab, in place of TopFragment's own host, HomeActivity. */
    public static class Host extends MyActivity {
        @Override
        protected int getLayoutId() {
            // No layout id is given here; initData adds the fragment straight into
            // android.R.id.content.
            return 0;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
            // commitNow adds the fragment synchronously, so its view exists when setup() returns
            // and list() can find hintLayout at once.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, TypeListFragment.newInstance(getIntent().getStringExtra("type"))).commitNow();
        }
    }

    /**
     * Each call builds a new host, so the team and income lists live in separate activities.
     */
    private static View list(String type) {
        Host host = Robolectric.buildActivity(Host.class, new android.content.Intent().putExtra("type", type)).setup().get();
        return host.findViewById(R.id.hintLayout);
    }

    @Test
    public void tellsWhenTheServerCannotBeReached() throws Exception {
        // The backend is stopped before any login or build, so the list's first request fails.
        Backend.stop();
        list("team");
        waitForFailedRequest();
    }

    @Test
    public void showsTeamAndIncomeRankings() throws Exception {
        loginAs("13800000003");
        // One account's invite_code is read from user_info and bound by a second account, so the
        // team ranking checked below includes that binding.
        String code = JSON.parseObject(http("GET", "user_info", "")).getJSONObject("data").getString("invite_code");
        loginAs("13800000005");
        http("POST", "bind_invite_code", "invite_code=" + code);

        RecyclerView team = list("team").findViewById(R.id.rv);
        waitUntil(() -> team.getAdapter().getItemCount() == 3);
        // A fixed layout pass gives position 0 a view holder to read.
        team.measure(0, 0);
        team.layout(0, 0, 1080, 1920);
        View first = team.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((android.widget.TextView) first.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals("4人", ((android.widget.TextView) first.findViewById(R.id.tv_count)).getText().toString());

        RecyclerView income = list("income").findViewById(R.id.rv);
        waitUntil(() -> income.getAdapter().getItemCount() == 2);
        income.measure(0, 0);
        income.layout(0, 0, 1080, 1920);
        View top = income.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星光服务商", ((android.widget.TextView) top.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12.00", ((android.widget.TextView) top.findViewById(R.id.tv_tb)).getText().toString());
        // In the top income row, the ll view must be visible as well as the name and amount being
        // set.
        assertEquals(View.VISIBLE, top.findViewById(R.id.ll).getVisibility());
    }
}
