/*
 * Drives the profile, settings, avatar-frame, pay-password and tier-payment screens under
 * Robolectric against the in-process Backend, logging in as a test account before each screen is
 * built. Each test builds an activity, clicks its views, and types into any dialog the click
 * opened through typeInDialog. It then polls with waitUntil until a toast, a view text, a
 * finishing flag or a Backend log line shows that the request has finished. A screen reached from
 * another one is built from the intent the first screen recorded, so the test follows the app's
 * own navigation. Where a test calls Backend.stop() after the screen has loaded, only the later
 * call fails.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefUtils;
import backend.Backend;

import com.galroza.tuitui.R;
import com.hjq.widget.layout.SettingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProfilePayScreensTest extends PickerHelper {

    /**
     * Writes into the input field of the most recently shown dialog and presses its confirm
     * button. It must run right after the click that opens the dialog; input is the view id of
     * that dialog's EditText.
     */
    private static void typeInDialog(int input, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(input)).setText(text);
        d.findViewById(R.id.tv_ui_confirm).performClick();
    }

    /**
     * Returns only after userInfo is filled, because the rows the tests click read that loaded
     * data.
     */
    private static SettingActivity settings(String phone) throws Exception {
        loginAs(phone);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitUntil(() -> a.userInfo != null);
        return a;
    }

    @Test
    public void avatarNameAndQqAreChanged() throws Exception {
        SettingActivity a = settings("13800000001");
        a.findViewById(R.id.sb_person_data_name).performClick();
        // Sixteen characters is refused with a toast and nothing is saved; the row is then clicked
        // again to open a fresh dialog for a name that is accepted.
        typeInDialog(R.id.et_input_message, "一二三四五六七八九十一二三四五六");
        assertEquals("昵称不能太长哦", latestToast());
        a.findViewById(R.id.sb_person_data_name).performClick();
        typeInDialog(R.id.et_input_message, "新昵称");
        SettingBar name = a.findViewById(R.id.sb_person_data_name);
        // The row text changes only after the server answers, so the test polls instead of
        // asserting at once.
        waitUntil(() -> "新昵称".equals(name.getRightText().toString()));
        a.findViewById(R.id.sb_qq).performClick();
        typeInDialog(R.id.et_input_message, "123456789");
        SettingBar qq = a.findViewById(R.id.sb_qq);
        waitUntil(() -> "123456789".equals(qq.getRightText().toString()));

        // The avatar gives nothing on screen to wait for, so the upload is confirmed through the
        // Backend request log.
        a.findViewById(R.id.iv_person_data_avatar).performClick();
        takePhoto(a);
        waitUntil(() -> Backend.LOG.contains("[http] POST /api/user_info -> 200"));
    }

    @Test
    public void settingsTellWhenTheServerCannotBeReachedAndKeepTheirRows() throws Exception {
        loginAs("13800000001");
        // Stopped after login but before the screen is built, so the screen's first load fails;
        // the assert below expects the pay-password row to start no screen in that state.
        Backend.stop();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitForFailedRequest();
        a.findViewById(R.id.sb_setpwd).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void avatarFrameIsPicked() throws Exception {
        loginAs("13800000001");
        SelectPhotoActivity a = Robolectric.buildActivity(SelectPhotoActivity.class,
                new Intent(context(), SelectPhotoActivity.class).putExtra("name", "小助手")).setup().get();
        // Picking rl3 and then rl2 must leave only the second choice's box, cb2, checked; save
        // then closes the screen.
        a.findViewById(R.id.rl3).performClick();
        a.findViewById(R.id.rl2).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.cb2)).isChecked());
        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);
    }

    @Test
    public void cacheIsClearedAndLogoutDropsTheToken() throws Exception {
        SettingActivity a = settings("13800000001");
        a.findViewById(R.id.sb_setting_cache).performClick();
        a.findViewById(R.id.tv_out).performClick();
        // Logging out must empty the stored token and start LoginActivity.
        assertEquals("", PrefUtils.getString(a, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetWithSmsCodeAndCaptcha() throws Exception {
        // Uses the second account, and the intent started by the pay-password row is built as
        // PasswordResetActivity. The next test uses the first account with UpdatePwdActivity.
        SettingActivity s = settings("13800000002");
        s.findViewById(R.id.sb_setpwd).performClick();
        PasswordResetActivity a = Robolectric.buildActivity(PasswordResetActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        TextView phone = a.findViewById(R.id.et_phone);
        // Waits until the phone field holds 11 digits and a captcha has been issued, because the
        // captcha answer is read from Backend.lastCode.
        waitUntil(() -> phone.getText().length() == 11 && Backend.lastCode("captcha") != null);
        ((EditText) a.findViewById(R.id.et_password_reset_password1)).setText("654321");
        ((EditText) a.findViewById(R.id.et_imgcode)).setText(Backend.lastCode("captcha"));
        a.findViewById(R.id.btn_password_reset_commit).performClick();
        // Committing before an SMS code has been requested is refused locally with a toast.
        assertEquals("请发送验证码", latestToast());

        a.findViewById(R.id.cv_countdown).performClick();
        // verificationKey is set once the SMS request answers; only then does
        // Backend.lastCode("sms") hold the code to type.
        waitUntil(() -> a.verificationKey != null);
        ((EditText) a.findViewById(R.id.et_code)).setText(Backend.lastCode("sms"));
        a.findViewById(R.id.btn_password_reset_commit).performClick();
        waitUntil(() -> a.isFinishing() && "支付密码设置成功".equals(latestToast()));
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() throws Exception {
        SettingActivity s = settings("13800000001");
        s.findViewById(R.id.sb_setpwd).performClick();
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // Waits for the captcha key before reading the captcha answer from the Backend.
        waitUntil(() -> !a.captchaKey.isEmpty());
        ((EditText) a.findViewById(R.id.et_password_old)).setText("111111");
        ((EditText) a.findViewById(R.id.et_password1)).setText("654321");
        ((EditText) a.findViewById(R.id.et_password2)).setText("654321");
        ((EditText) a.findViewById(R.id.et_imgcode)).setText(Backend.lastCode("captcha"));
        a.findViewById(R.id.btn_password_reset_commit).performClick();
        waitUntil(() -> "原支付密码错误".equals(latestToast()));

        // Saved so that the wait below can tell when tv_change has fetched a new captcha; the
        // retry types the new answer together with the correct old password.
        String used = a.captchaKey;
        a.findViewById(R.id.tv_change).performClick();
        waitUntil(() -> !a.captchaKey.equals(used));
        ((EditText) a.findViewById(R.id.et_password_old)).setText("123456");
        ((EditText) a.findViewById(R.id.et_imgcode)).setText(Backend.lastCode("captcha"));
        a.findViewById(R.id.btn_password_reset_commit).performClick();
        waitUntil(() -> a.isFinishing() && "支付密码修改成功".equals(latestToast()));
    }

    @Test
    public void payTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        PayActivity a = Robolectric.buildActivity(PayActivity.class,
                new Intent(context(), PayActivity.class).putExtra("level", "T2").putExtra("money", "500")).setup().get();
        TextView price = a.findViewById(R.id.tv_price);
        // A loaded price means the screen's startup call is done, so stopping the Backend next
        // makes only the payment fail.
        waitUntil(() -> price.getText().length() > 0);
        Backend.stop();
        a.findViewById(R.id.ll_ttb).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        typeInDialog(R.id.et_pay_password, "123456");
        waitForFailedRequest();
    }

    @Test
    public void tierIsChosenAndPaidWithBalanceAndPayPassword() throws Exception {
        loginAs("13800000001");
        SignActivity s = Robolectric.buildActivity(SignActivity.class,
                new Intent(context(), SignActivity.class).putExtra("level", "T1")).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv);
        // Adapter position 1 is the tier that the pay intent below must carry as T2.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        s.findViewById(R.id.btn_commit).performClick();
        // Commit is refused until the agreement checkbox is ticked.
        assertEquals("请先阅读并同意签约协议", latestToast());
        ((CheckBox) s.findViewById(R.id.cb)).setChecked(true);
        s.findViewById(R.id.btn_commit).performClick();
        Intent pay = shadowOf(s).getNextStartedActivity();
        assertEquals("T2", pay.getStringExtra("level"));

        PayActivity a = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        TextView price = a.findViewById(R.id.tv_price);
        waitUntil(() -> price.getText().length() > 0);
        a.findViewById(R.id.ll_alipay).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // The test expects the ll_alipay option to end in a failure toast here; it then pays
        // through ll_ttb with the pay password.
        waitUntil(() -> "支付失败".equals(latestToast()));

        a.findViewById(R.id.ll_ttb).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        typeInDialog(R.id.et_pay_password, "123456");
        waitUntil(() -> "签约成功".equals(latestToast()));
        // A successful payment moves on to TaskActivity.
        assertEquals(TaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
