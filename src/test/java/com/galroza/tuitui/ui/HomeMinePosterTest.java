/*
 * Tests the home and mine tabs of HomeActivity, and PosterActivity, against the local backend.
 * home builds the activity and taps a bottom-navigation item, after which
 * pagerAdapter.getCurrentFragment() returns that tab's fragment. mine also waits until the copy-id
 * icon shows, which marks the profile as loaded. The tests cover which screen each entry starts
 * for signed-out, unverified and verified users, failures with the backend stopped, and the
 * permission round trip for customer service. next and confirm read the latest started intent or
 * dialog, so each must follow the tap it belongs to.
 */
package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.PrefUtils;
import backend.Backend;


import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.*;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home and mine tabs of HomeActivity, and the poster the mine tab opens. */
public class HomeMinePosterTest extends ScreenTestBase {

    private static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBottomNavigationView.findViewById(tab).performClick();
        return home;
    }

    private static String next(Activity a) {
        // Removes the started intent from the queue, so calls read screens in start order. If
        // nothing was started, the null result fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersNoticesCountAndOpensTodaysTask() throws Exception {
        loginAs("13800000005");
        // User 5 binds user 1's code TT8888 before user 1 logs in; the home tab's count is then
        // expected to read "1".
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

        // The page is measured at exactly 1080 by 1920 and laid out so the banner's inner
        // RecyclerView creates item views that can be clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // The middle position of the banner's list is clicked. Either banner id, 1 or 2, is
        // accepted because that position may map to either banner.
        pages.getLayoutManager().findViewByPosition(pages.getLayoutManager().getItemCount() / 2).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("banner", opened.getStringExtra("type"));
        assertTrue(opened.getStringExtra("id").matches("[12]"));
        ViewGroup notices = page.findViewById(R.id.vf);
        assertEquals("ID可用于转账收款", ((TextView) notices.getChildAt(1).findViewById(R.id.tv_notice)).getText().toString());

        page.findViewById(R.id.iv_task).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent task = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        // The task screen gets the task JSON in its data extra, with current_task set to 1 for
        // this user.
        assertTrue(task.getStringExtra("data").contains("\"current_task\":1"));
    }

    @Test
    public void homeTaskPromptSendsTheUnverifiedToVerify() throws Exception {
        HomeActivity out = home(R.id.menu_home);
        // With nobody logged in, the task icon goes straight to LoginActivity.
        out.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_task).performClick();
        assertEquals(LoginActivity.class.getName(), next(out));

        loginAs("13800000002");
        HomeActivity home = home(R.id.menu_home);
        home.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_task).performClick();
        // The dialog appears only after the profile request answers, so the wait checks both that
        // a dialog exists and that it has the confirm button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(RenzhengActivity.class.getName(), next(home));
    }

    @Test
    public void homeTaskAndMineProfileTellWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        HomeActivity home = home(R.id.menu_home);
        // The tab's start-up calls finish while the backend is still up, so the failure checked
        // next comes from the task tap.
        waitForCalls();
        Backend.stop();
        home.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.iv_task).performClick();
        waitForFailedRequest();

        // Clears the toasts from the first failure before the mine tab's refresh is checked.
        ShadowToast.reset();
        home.mBottomNavigationView.findViewById(R.id.home_me).performClick();
        ((SmartRefreshLayout) home.pagerAdapter.getCurrentFragment().getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // autoRefresh runs through the layout's animation, so the looper is advanced three seconds
        // for the refresh request to go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForFailedRequest();
    }

    @Test
    public void customerServiceOpensOnceStorageIsGranted() throws Exception {
        loginAs("13800000001");
        int[][] tabs = {{R.id.menu_home, R.id.iv_kf}, {R.id.home_message, R.id.tv_kf}, {R.id.home_me, R.id.ll_ser}};
        for (int[] tab : tabs) {
            HomeActivity home = home(tab[0]);
            // Storage is denied first so the tap has to request it. The test grants exactly what
            // was asked and passes the result to onRequestPermissionsResult, after which the chat
            // activity must start. This repeats for the service entry on each of the three tabs.
            shadowOf(home.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            home.pagerAdapter.getCurrentFragment().getView().findViewById(tab[1]).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(MQConversationActivity.class.getName(), next(home));
        }
    }

    private static View mine() throws Exception {
        View page = home(R.id.home_me).pagerAdapter.getCurrentFragment().getView();
        waitUntil(() -> page.findViewById(R.id.iv_copyid).getVisibility() == View.VISIBLE);
        return page;
    }

    private static void openWallet(View mine, String password) {
        mine.findViewById(R.id.ll_wallet).performClick();
        // The password field is looked up through the dialog window's decor view.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.et_pay_password)).setText(password);
        d.findViewById(R.id.tv_ui_confirm).performClick();
    }

    private static String confirm(View mine) {
        // The page's context is the HomeActivity, so this returns the class of the screen the
        // confirmed dialog started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        return next((Activity) mine.getContext());
    }

    @Test
    public void mineShowsTheProfileAndOpensItsEntries() throws Exception {
        loginAs("13800000001");
        View mine = mine();
        assertEquals("小助手", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请码：TT8888", ((TextView) mine.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("5000.00", ((TextView) mine.findViewById(R.id.tv_menoy)).getText().toString());
        // Copying puts only the bare code on the clipboard, without the "邀请码：" label, and shows
        // the copied toast.
        mine.findViewById(R.id.iv_copycode).performClick();
        assertEquals("TT8888", context().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制到剪切板", latestToast());
        // rows and screens are parallel arrays: the row at index i must start the screen at the
        // same index.
        int[] rows = {R.id.ll_team, R.id.ll_orders, R.id.ll_address, R.id.ll_poster, R.id.ll_question, R.id.ll_set};
        Class<?>[] screens = {TeamActivity.class, OrdersActivity.class, AddressActivity.class, PosterActivity.class,
                QuestionActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next((Activity) mine.getContext()));
        }
    }

    @Test
    public void walletOpensOnlyWithTheRightPayPassword() throws Exception {
        loginAs("13800000001");
        View mine = mine();
        // A wrong pay password shows the error toast and starts nothing; only the right one opens
        // WalletActivity.
        openWallet(mine, "654321");
        waitUntil(() -> "支付密码错误".equals(latestToast()));
        assertEquals(null, shadowOf((Activity) mine.getContext()).peekNextStartedActivity());
        openWallet(mine, "123456");
        waitUntil(() -> shadowOf((Activity) mine.getContext()).peekNextStartedActivity() != null);
        assertEquals(WalletActivity.class.getName(), next((Activity) mine.getContext()));
    }

    @Test
    public void walletSendsTheUnverifiedToVerifyAndOthersToSetAPayPassword() throws Exception {
        loginAs("13800000002");
        View mine = mine();
        // User 2 is unverified, so confirming the wallet row's dialog leads to RenzhengActivity.
        mine.findViewById(R.id.ll_wallet).performClick();
        assertEquals(RenzhengActivity.class.getName(), confirm(mine));

        loginAs("13800000003");
        // User 3 is verified by a multipart upload to id_card_auth that carries the stored token
        // and a one-byte JPEG body for both card images. The user then adds a bank card.
        RequestBody jpg = RequestBody.create(MediaType.get("image/jpeg"), new byte[]{1});
        new OkHttpClient().newCall(new Request.Builder().url(Backend.url() + "api/id_card_auth")
                .header("Authorization", PrefUtils.getString(context(), "token", ""))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "王五")
                        .addFormDataPart("card_no", "110105198001010016").addFormDataPart("frontend", "f.jpg", jpg)
                        .addFormDataPart("backend", "b.jpg", jpg).build()).build()).execute().close();
        http("POST", "bank_card", "card_no=6222020200112233446&bank_name=中国银行&account_name=王五");
        // mine() builds a fresh tab that loads the updated profile. The wallet dialog now leads to
        // PasswordResetActivity.
        View verified = mine();
        verified.findViewById(R.id.ll_wallet).performClick();
        assertEquals(PasswordResetActivity.class.getName(), confirm(verified));
    }

    @Test
    public void posterIsSavedAndShared() throws Exception {
        loginAs("13800000001");
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        ViewPager pager = poster.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the poster request answers, hence the wait; two
        // posters are expected.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        poster.findViewById(R.id.tv_save).performClick();
        assertEquals("已保存至相册", latestToast());
        poster.findViewById(R.id.tv_share).performClick();
        // Sharing starts an activity for result with an explicit share component. Its EXTRA_STREAM
        // uri must point at a non-empty file.
        Intent share = shadowOf(poster).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void posterTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        Backend.stop();
        Robolectric.buildActivity(PosterActivity.class).setup();
        waitForFailedRequest();
    }

    @Test
    public void posterSendsTheUnverifiedToVerify() throws Exception {
        loginAs("13800000002");
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(RenzhengActivity.class.getName(), next(poster));
        // After sending the user to verification, the poster screen also finishes itself.
        assertTrue(poster.isFinishing());
    }
}
