/*
 * Tests registration and password reset, which both need an SMS code and an image captcha from the
 * test backend. The helpers type into and click views by id, and wait for the captcha image or a
 * given toast. Backend.lastCode supplies the latest code of each kind, so a code is read only
 * after it has been requested. Each test checks that a missing or wrong step is refused with a
 * toast before the form completes.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountScreensTest extends ScreenTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Waits until the iv view has a drawable, so the form is not used before a captcha is shown.
     */
    static void waitCaptcha(Activity a) throws InterruptedException {
        waitUntil(() -> ((ImageView) a.findViewById(R.id.iv)).getDrawable() != null);
    }

    static void waitToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(latestToast()));
    }

    @Test
    public void registerWithSmsCodeAndCaptcha() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        waitCaptcha(a);
        type(a, R.id.et_register_phone, "13900000009");
        type(a, R.id.et_register_password1, "123456");
        click(a, R.id.btn_register_commit);
        // Committing before asking for an SMS code is refused at once, with no wait.
        assertEquals("请发送验证码", latestToast());

        click(a, R.id.cv_register_countdown);
        waitToast("验证码已发送，请注意查收");
        // Codes are read only after the send toast, so the backend has issued the SMS code by
        // then.
        type(a, R.id.et_register_code, Backend.lastCode("sms"));
        type(a, R.id.et_code, Backend.lastCode("captcha"));
        click(a, R.id.btn_register_commit);
        waitToast("注册成功");
        assertTrue(a.isFinishing());
        // Logging in with the new number shows the account was created.
        loginAs("13900000009");
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        PasswordForgetActivity a = Robolectric.buildActivity(PasswordForgetActivity.class).setup().get();
        waitCaptcha(a);
        click(a, R.id.cv_password_forget_countdown);
        assertEquals("请输入手机号", latestToast());

        type(a, R.id.et_password_forget_phone, "13800000002");
        click(a, R.id.cv_password_forget_countdown);
        waitToast("验证码已发送，请注意查收");
        type(a, R.id.et_password_forget_code, Backend.lastCode("sms"));
        type(a, R.id.et_password, "654321");
        // A wrong captcha value gets the image-captcha error toast and leaves the screen open.
        type(a, R.id.et_code, "0000");
        click(a, R.id.btn_password_forget_commit);
        waitToast("图片验证码错误");

        // tv_change asks for a new captcha. The test waits for captchaKey to change before reading
        // lastCode, so the code it types belongs to the new key.
        String usedKey = a.captchaKey;
        click(a, R.id.tv_change);
        waitUntil(() -> !usedKey.equals(a.captchaKey));
        type(a, R.id.et_code, Backend.lastCode("captcha"));
        click(a, R.id.btn_password_forget_commit);
        waitToast("登录密码设置成功");
        assertTrue(a.isFinishing());
    }
}
