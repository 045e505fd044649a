/*
 * Covers the splash and login screens: consent and storage permission on first start, the timed
 * skip on later starts, phone and captcha checks on login, and binding an invite code for an
 * account with no inviter. next() pops the intent an activity last started and returns its short
 * class name. The waits use peekNextStartedActivity instead, so the intent stays in place for
 * next() to read. Time on the splash screen is advanced by idling the main looper.
 */
package com.galroza.tuitui.ui.activity;

import static com.galroza.tuitui.ui.activity.AccountScreensTest.click;
import static com.galroza.tuitui.ui.activity.AccountScreensTest.type;
import static com.galroza.tuitui.ui.activity.AccountScreensTest.waitCaptcha;
import static com.galroza.tuitui.ui.activity.AccountScreensTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import app.util.PrefUtils;
import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartLoginTest extends ScreenTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the following
     * start or null.
     */
    static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void firstStartAsksConsentThenPermissionThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Accepting the consent dialog leads to the permission request once the looper has run its
        // pending tasks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());

        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(splash.getApplication()).grantPermissions(asked);
        List<Fragment> fragments = splash.getFragmentManager().getFragments();
        // The last fragment is taken as the one that made the request. The result is fed to it by
        // hand with request code 1 and both grants set to 0, which is
        // PackageManager.PERMISSION_GRANTED.
        Fragment request = fragments.get(fragments.size() - 1);
        request.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertEquals(".ui.activity.LoginActivity", next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartCountsDownToLogin() {
        // A true "first" flag marks the app as started before, so no consent dialog appears and
        // the countdown runs.
        context().getSharedPreferences("first", 0).edit().putBoolean("first", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 seconds the label shows 1 and nothing has been started; one more second opens
        // LoginActivity.
        assertEquals("跳过 1", ((TextView) splash.findViewById(R.id.tv_time)).getText().toString());
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".ui.activity.LoginActivity", next(splash));
    }

    @Test
    public void loginRefusesWrongCaptchaThenOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitCaptcha(login);
        click(login, R.id.tv_forget);
        assertEquals(".ui.activity.PasswordForgetActivity", next(login));
        // onRightClick with a null view opens registration.
        login.onRightClick(null);
        assertEquals(".ui.activity.RegisterActivity", next(login));

        type(login, R.id.et_login_phone, "138");
        click(login, R.id.btn_login_commit);
        // A three-digit phone number is rejected locally, before any request.
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_code, "0000");
        click(login, R.id.btn_login_commit);
        // "0000" is not the captcha answer, so the server refuses the login.
        waitToast("图片验证码错误");

        // Kept so that the wait can tell when tv_change has loaded a new captchaKey; lastCode then
        // returns the answer to the new captcha.
        String used = login.captchaKey;
        click(login, R.id.tv_change);
        waitUntil(() -> !used.equals(login.captchaKey));
        type(login, R.id.et_code, Backend.lastCode("captcha"));
        click(login, R.id.btn_login_commit);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(".ui.activity.HomeActivity", next(login));
        // The stored token carries the "Bearer " prefix.
        assertTrue(PrefUtils.getString(login, "token", "").startsWith("Bearer "));
    }

    @Test
    public void loginWithoutInviterBindsInviteCodeThenHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitCaptcha(login);
        type(login, R.id.et_login_phone, "13800000005");
        type(login, R.id.et_pwd, "123456");
        type(login, R.id.et_code, Backend.lastCode("captcha"));
        click(login, R.id.btn_login_commit);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindTuijianrenActivity.class.getName(), toBind.getComponent().getClassName());
        // No token is stored before an inviter is bound; the token travels in the intent's "token"
        // extra instead.
        assertEquals("", PrefUtils.getString(login, "token", ""));

        BindTuijianrenActivity bind = Robolectric.buildActivity(BindTuijianrenActivity.class, toBind).setup().get();
        type(bind, R.id.et_code, "NOSUCH");
        click(bind, R.id.btn_sure);
        waitToast("邀请码不存在");
        // An unknown code keeps the bind screen open.
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_code, "TT8888");
        click(bind, R.id.btn_sure);
        waitUntil(bind::isFinishing);
        assertEquals(".ui.activity.HomeActivity", next(bind));
        // Binding a valid code stores the token from the extra and opens HomeActivity.
        assertEquals(toBind.getStringExtra("token"), PrefUtils.getString(bind, "token", ""));
    }
}
