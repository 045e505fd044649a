/*
 * Tests the money tab of HomeActivity and the two record screens, CapitalDetailActivity and
 * MoneyDetailActivity. bookRecords gives user 1 a fixed mix of savings, transfer and cash-out
 * records. The tests then build each screen, wait until every pager page's list has filled, and
 * compare row counts. The list helpers reach a page's RecyclerView through BaseFragmentAdapter,
 * and loadMore drives the SmartRefreshLayout around it. Reflection reads the tab's verification
 * flag, which nothing on screen shows.
 */
package com.galroza.tuitui.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.CapitalDetailActivity;
import com.galroza.tuitui.ui.activity.HomeActivity;
import com.galroza.tuitui.ui.activity.MoneyDetailActivity;
import com.galroza.tuitui.ui.activity.QuestionActivity;
import com.galroza.tuitui.ui.activity.RenzhengActivity;
import com.galroza.tuitui.ui.activity.TransferInActivity;
import com.galroza.tuitui.ui.activity.TransferOutActivity;
import com.hjq.base.BaseFragmentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The money tab and the two record screens it and the wallet open. */
public class MoneyTabTest extends ScreenTestBase {

    /** User 1 books 11 savings deposits (wallet "pay") and two each of savings withdrawals, transfers and cash-outs. */
    private static void bookRecords() throws Exception {
        loginAs("13800000001");
        // Eleven deposits are one more than the first page shows, so the list holds 10 rows until
        // a load-more brings in the 11th.
        for (int i = 0; i < 11; i++) http("POST", "transfer_in", "amount=10&password=123456");
        // Each pass books one savings withdrawal, one transfer to the given user and one cash-out,
        // so there are two of each across both recipients.
        for (String to : new String[]{"13800000002", "13800000003"}) {
            http("POST", "transfer_out", "amount=5&password=123456");
            http("POST", "transfer_submit", "account=" + to + "&amount=3&password=123456");
            http("POST", "withdraw", "amount=20&password=123456");
        }
    }

    private static RecyclerView list(Activity a, int page) {
        ViewPager vp = a.findViewById(R.id.vp);
        // The page's fragment comes from the adapter and its view is searched. Calling this before
        // that fragment has a view fails.
        return ((BaseFragmentAdapter<?>) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rv);
    }

    private static int rows(Activity a, int page) {
        return list(a, page).getAdapter().getItemCount();
    }

    /** Pulls up the list of page until the load-more has run. */
    private static void loadMore(Activity a, int page) {
        View rv = list(a, page);
        ((SmartRefreshLayout) rv.getParent()).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Whether the tab has taken in a fully verified profile (nothing on screen shows it). */
    private static boolean verified(Object moneyTab) {
        try {
            // Reads the private field realNameVerified. A missing field raises AssertionError, so
            // the test fails instead of quietly reading false.
            Field f = moneyTab.getClass().getDeclaredField("realNameVerified");
            f.setAccessible(true);
            return f.getBoolean(moneyTab);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void moneyTabShowsFiguresAndOpensItsEntries() throws Exception {
        // Not verified yet: transfers ask for the missing verification first.
        loginAs("13800000002");
        HomeActivity plain = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // home_message is the navigation item of the money tab, so the current fragment's view is
        // that tab from here on.
        plain.mBottomNavigationView.findViewById(R.id.home_message).performClick();
        View plainTab = plain.pagerAdapter.getCurrentFragment().getView();
        waitUntil(() -> text(plainTab, R.id.tv_total).length() > 0);
        plainTab.findViewById(R.id.tv_in).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请完善认证信息", ((TextView) dialog.findViewById(R.id.tv_message_message)).getText().toString());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(RenzhengActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800000001");
        // User 1 moves 100 into savings, so the tab shows 100.00 and total income is still 0.00.
        // At the daily 0.05%, tomorrow's income is 100 × 0.0005 = 0.05.
        http("POST", "transfer_in", "amount=100&password=123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBottomNavigationView.findViewById(R.id.home_message).performClick();
        View tab = home.pagerAdapter.getCurrentFragment().getView();
        waitUntil(() -> text(tab, R.id.tv_total).length() > 0);
        assertEquals("100.00", text(tab, R.id.tv_total));
        assertEquals("0.00", text(tab, R.id.tv_all_income));
        assertEquals("0.05", text(tab, R.id.tv_tomorrow_income));
        assertEquals("0.05%", text(tab, R.id.tv_day_percent));
        // The eye icon switches between the masked "**" and the amount, so two taps bring back
        // 100.00.
        tab.findViewById(R.id.iv_eye).performClick();
        assertEquals("**", text(tab, R.id.tv_total));
        tab.findViewById(R.id.iv_eye).performClick();
        assertEquals("100.00", text(tab, R.id.tv_total));

        tab.findViewById(R.id.iv_right).performClick();
        // The right icon opens a popup whose content is a RecyclerView. It is measured and laid
        // out by hand so its first row exists as a child that can be clicked.
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(0, 0);
        menu.layout(0, 0, 400, 400);
        menu.getChildAt(0).performClick();
        assertEquals(MoneyDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.tv_question).performClick();
        assertEquals(QuestionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // tv_in is tapped only after the tab has taken in the verified profile, because its
        // outcome depends on that state, as the unverified user's dialog above shows.
        waitUntil(() -> verified(home.pagerAdapter.getCurrentFragment()));
        tab.findViewById(R.id.tv_in).performClick();
        // The transfer screen starts some time after the tap, so the test peeks until an intent is
        // queued before taking it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TransferInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.tv_out).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(TransferOutActivity.class.getName(), out.getComponent().getClassName());
        // TransferOutActivity receives the shown total, 100.00, as its money extra.
        assertEquals("100.00", out.getStringExtra("money"));
    }

    @Test
    public void capitalRecordsListFourKindsByDateAndPage() throws Exception {
        bookRecords();
        CapitalDetailActivity a = Robolectric.buildActivity(CapitalDetailActivity.class).setup().get();
        ViewGroup tabs = a.findViewById(R.id.tabFlowLayout);
        ViewPager vp = a.findViewById(R.id.vp);
        // Page 1 shows 10 of the 11 wallet pays on its first load. Pages 0, 2 and 3 hold two
        // records each.
        waitUntil(() -> rows(a, 0) == 2 && rows(a, 1) == 10 && rows(a, 2) == 2 && rows(a, 3) == 2);
        tabs.getChildAt(3).performClick();
        assertEquals(3, vp.getCurrentItem());

        loadMore(a, 1);
        waitUntil(() -> rows(a, 1) == 11);

        ViewGroup bar = a.findViewById(R.id.titleBar);
        for (LocalDate day : new LocalDate[]{LocalDate.now().minusDays(1), LocalDate.now()}) {
            // The title bar's third child opens the date picker. DatePicker months count from
            // zero, hence getMonthValue() - 1.
            bar.getChildAt(2).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((DatePicker) picker.findViewById(R.id.dp_date_picker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.findViewById(R.id.tv_ui_confirm).performClick();
            // The activity's title field holds the chosen date in the yyyy-MM-dd form of
            // LocalDate.toString.
            assertEquals(day.toString(), a.title);
            // All records were booked moments ago. Yesterday therefore empties pages 0 and 3, and
            // today brings back their two rows each.
            int n = day.equals(LocalDate.now()) ? 2 : 0;
            waitUntil(() -> rows(a, 0) == n && rows(a, 3) == n);
        }
    }

    @Test
    public void moneyDetailListsSavingsRecordsByTabAndPage() throws Exception {
        bookRecords();
        MoneyDetailActivity a = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        // Pages 0 and 2 each show a full first page of 10 and page 3 shows two. Page 1 lists none
        // of this user's records.
        waitUntil(() -> rows(a, 0) == 10 && rows(a, 2) == 10 && rows(a, 3) == 2);
        assertEquals(0, rows(a, 1));
        ((ViewGroup) a.findViewById(R.id.tabFlowLayout)).getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        // One load-more takes page 2 to its 11th row. Page 0 grows from 10 to 13, so its second
        // page carries three rows.
        loadMore(a, 2);
        waitUntil(() -> rows(a, 2) == 11);
        loadMore(a, 0);
        waitUntil(() -> rows(a, 0) == 13);
    }
}
