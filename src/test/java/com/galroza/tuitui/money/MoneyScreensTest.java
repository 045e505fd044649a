/*
 * Drives the deposit, deposit-record, FAQ and team screens in Robolectric against the local
 * backend. Each test logs in as a seeded phone number and shapes that user's data with direct http
 * calls. It then builds the activity and waits on its views, because replies arrive after setup
 * returns. The helpers page and tab reach a pager's fragment views through BaseFragmentAdapter, so
 * the fragment's view must already exist. tab taps a child of tabFlowLayout, then reads the list
 * of whichever page the pager moved to.
 */
package com.galroza.tuitui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.hjq.base.BaseFragmentAdapter;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.BaozhengjinActivity;
import com.galroza.tuitui.ui.activity.BaozhengjinListActivity;
import com.galroza.tuitui.ui.activity.QuestionActivity;
import com.galroza.tuitui.ui.activity.SignActivity;
import com.galroza.tuitui.ui.activity.TeamActivity;

import app.util.PrefUtils;
import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoneyScreensTest extends ScreenTestBase {

    /**
     * findViewById returns the first match in the tree, so on screens with nested lists this is
     * the outermost list with the id rv.
     */
    private static RecyclerView firstList(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    /** The view of page i of a pager of fragments. */
    private static View page(View pager, int i) {
        return ((BaseFragmentAdapter<?>) ((ViewPager) pager).getAdapter()).getItem(i).getView();
    }

    /** Taps tab i of a screen's level tabs; returns the list of the page it shows. */
    private static RecyclerView tab(View screen, int i) {
        ((ViewGroup) screen.findViewById(R.id.tabFlowLayout)).getChildAt(i).performClick();
        ViewPager vp = screen.findViewById(R.id.vp);
        // The list is taken from the page the pager shows after the tap, so this relies on the
        // click switching pages before it returns.
        return page(vp, vp.getCurrentItem()).findViewById(R.id.rv);
    }

    @Test
    public void depositSignOpensTheTiers() throws Exception {
        // User 2 has no deposit, so the button offers signing ("去签约") and the empty hint tv_none
        // shows. Waiting on the button text makes sure the deposit request has answered.
        loginAs("13800000002");
        BaozhengjinActivity activity = Robolectric.buildActivity(BaozhengjinActivity.class).setup().get();
        Button btn = activity.findViewById(R.id.btn);
        waitUntil(() -> "去签约".contentEquals(btn.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_none).getVisibility());
        btn.performClick();
        // The click starts SignActivity with level "T0". Building SignActivity from that same
        // intent opens the list of six tiers.
        Intent sign = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("T0", sign.getStringExtra("level"));
        RecyclerView tiers = Robolectric.buildActivity(SignActivity.class, sign).setup().get().findViewById(R.id.rv);
        assertEquals(6, tiers.getAdapter().getItemCount());
        assertEquals("T2", ((TextView) tiers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText().toString());
        // A second SignActivity, built directly with level "T5", shows that the yearly figure
        // follows the level extra.
        SignActivity t5 = Robolectric.buildActivity(SignActivity.class, new Intent(context(), SignActivity.class).putExtra("level", "T5")).setup().get();
        assertEquals("60480", ((TextView) t5.findViewById(R.id.tv_year)).getText().toString());
    }

    @Test
    public void depositRefundAsksForThePayPasswordAndListsTheRecords() throws Exception {
        // User 1 pays deposits for T2 and T3, so the button turns to refund ("申请退还") and the
        // deposit records have two rows.
        loginAs("13800000001");
        http("POST", "pay", "target=T2&password=123456");
        http("POST", "pay", "target=T3&password=123456");
        BaozhengjinActivity activity = Robolectric.buildActivity(BaozhengjinActivity.class).setup().get();
        Button btn = activity.findViewById(R.id.btn);
        waitUntil(() -> "申请退还".contentEquals(btn.getText()));
        btn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("000000");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        // Any toast is enough here: it shows the wrong password was answered before the dialog is
        // opened again with the right one.
        waitUntil(() -> latestToast() != null);
        btn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("123456");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> "申请成功，等待审核".equals(latestToast()));
        // After a successful claim the button stays disabled, so the refund cannot be sent twice
        // from it.
        assertFalse(btn.isEnabled());

        // Calling onRightClick directly with a null view starts the record list. Its intent is
        // then used to build BaozhengjinListActivity.
        activity.onRightClick(null);
        BaozhengjinListActivity list = Robolectric.buildActivity(BaozhengjinListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = list.findViewById(android.R.id.content);
        RecyclerView des = tab(root, 0);
        waitUntil(() -> des.getAdapter().getItemCount() == 2);
        RecyclerView ret = tab(root, 1);
        waitUntil(() -> ret.getAdapter().getItemCount() == 2);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp)).getCurrentItem());
        // The list is sized and laid out by hand so findViewHolderForAdapterPosition can return a
        // bound row; a list that has not been laid out has no holders.
        ret.measure(0, 0);
        ret.layout(0, 0, 1080, 1920);
        assertEquals("审核中", ((TextView) ret.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("-500.00", ((TextView) des.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void depositRefundTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        http("POST", "pay", "target=T2&password=123456");
        BaozhengjinActivity activity = Robolectric.buildActivity(BaozhengjinActivity.class).setup().get();
        Button btn = activity.findViewById(R.id.btn);
        waitUntil(() -> "申请退还".contentEquals(btn.getText()));
        // The backend is stopped only after the screen has loaded. The failure therefore comes
        // from the refund request, not from the first load.
        Backend.stop();
        btn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("123456");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        waitForFailedRequest();
    }

    @Test
    public void faqListsTheQuestionsOfItsTab() throws Exception {
        // Runs without logging in; the first tab is expected to list two questions.
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        waitUntil(() -> firstList(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void expiredTokenRenewsOnceForAllOfTheTeamScreensRequests() throws Exception {
        // A TTL of minus one second makes the login issue a token that has already expired. The
        // old TTL is restored right away, so only that one token is affected.
        long ttl = Backend.tokenTtlMs;
        Backend.tokenTtlMs = -1000;
        loginAs("13800000001");
        Backend.tokenTtlMs = ttl;
        // The team screen sends several requests. They must end with the team count of 2 and a
        // token still stored, which is what a single renewal gives.
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv);
        waitUntil(() -> total.length() > 0 && firstList(activity).getAdapter().getItemCount() == 2);
        assertEquals("我的团队总人数：2", total.getText().toString());
        assertFalse(PrefUtils.getString(context(), "token", "").isEmpty());

        // A token fifteen days past expiry is not renewed. The screen shows the re-login toast and
        // the stored token is cleared to an empty string.
        Backend.tokenTtlMs = -15 * 86400_000L;
        loginAs("13800000001");
        Backend.tokenTtlMs = ttl;
        Robolectric.buildActivity(TeamActivity.class).setup();
        waitUntil(() -> ShadowToast.showedToast("登录过期，请重新登录"));
        assertEquals("", PrefUtils.getString(context(), "token", ""));
    }

    @Test
    public void teamShowsCountsAndBothMemberListsByLevel() throws Exception {
        loginAs("13800000003");
        // User 3's invite code is read from user_info. User 7 then binds TT8888 and user 5 binds
        // user 3's code, which raises user 1's team total from two to four.
        String code = JSON.parseObject(http("GET", "user_info", "")).getJSONObject("data").getString("invite_code");
        for (String[] join : new String[][]{{"13800000007", "TT8888"}, {"13800000005", code}}) {
            loginAs(join[0]);
            http("POST", "bind_invite_code", "invite_code=" + join[1]);
        }
        loginAs("13800000001");
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv);
        // rb1 is read as a field of the activity. Waiting for it as well as the total and the list
        // makes sure every count request has answered.
        waitUntil(() -> total.length() > 0 && activity.rb1.getText().toString().contains("4")
                && firstList(activity).getAdapter().getItemCount() == 4);
        assertEquals("我的团队总人数：4", total.getText().toString());
        assertEquals("已签约2人", ((TextView) activity.findViewById(R.id.rb2)).getText().toString());
        ViewPager pages = activity.findViewById(R.id.noScrollvp);
        RecyclerView second = tab(page(pages, 0), 2);
        waitUntil(() -> second.getAdapter().getItemCount() == 1);

        // Tapping rb2 moves the non-swiping pager to the signed page, index 1. Its level counts
        // read 2 for the first level and 0 for the second.
        activity.findViewById(R.id.rb2).performClick();
        assertEquals(1, pages.getCurrentItem());
        View signed = page(pages, 1);
        waitUntil(() -> "2人".equals(((TextView) signed.findViewById(R.id.tv_l1)).getText().toString()));
        assertEquals("0人", ((TextView) signed.findViewById(R.id.tv_l2)).getText().toString());
        RecyclerView first = tab(signed, 1);
        waitUntil(() -> first.getAdapter().getItemCount() == 2);
        assertEquals(2, tab(signed, 0).getAdapter().getItemCount());
    }
}
