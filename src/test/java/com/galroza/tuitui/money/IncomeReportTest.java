/*
 * Checks the income report screen for a logged-in user. Once its request answers, the total reads
 * "0.00" and the pager holds three pie pages. With the backend stopped, the screen's request must
 * fail visibly.
 */
package com.galroza.tuitui.money;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.IncomeReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IncomeReportTest extends ScreenTestBase {

    @Test
    public void reportShowsTotalAndThreePies() throws Exception {
        loginAs("13800000001");
        IncomeReportActivity activity = Robolectric.buildActivity(IncomeReportActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_ttb);
        ViewPager pager = activity.findViewById(R.id.vp);
        // The total fills in only after the report request comes back, so the test waits for any
        // text before asserting.
        waitUntil(() -> total.length() > 0);
        assertEquals("0.00", total.getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void reportTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        Backend.stop();
        Robolectric.buildActivity(IncomeReportActivity.class).setup();
        waitForFailedRequest();
    }
}
