/*
 * Robolectric tests on a plain activity for three helpers: InputTextHelper's enabling of a submit
 * button, IdCardUtils's ID number check, and CountdownView's timed label. Each test drives a
 * helper through inputs and asserts the state that follows.
 */
package app.lib.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import app.common.core.net.util.IdCardUtils;

import com.hjq.widget.view.CountdownView;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The rules that the sign-up, real-name and code-sending screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelperRulesTest {

    /**
     * The activity is created, started and resumed through setup, which gives the views a real
     * context and window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void submitIsEnabledOnlyWhenEveryFieldIsFilledAndTheRuleAgrees() {
        EditText phone = new EditText(activity), code = new EditText(activity);
        Button submit = new Button(activity);
        InputTextHelper.with(activity).addView(phone, code).setMain(submit)
                .setListener(helper -> phone.length() == 11).build();
        assertFalse(submit.isEnabled());
        phone.setText("13800138000");
        assertFalse(submit.isEnabled());
        code.setText("1234");
        assertTrue(submit.isEnabled());
        // Shortening the phone breaks the rule and emptying the code breaks the filled check; each
        // turns the button off again.
        phone.setText("1380013");
        assertFalse(submit.isEnabled());
        phone.setText("13800138000");
        code.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void idCardCheckDigitAndBirthDate() throws ParseException {
        assertTrue(IdCardUtils.isValid("11010519491231002X"));
        assertTrue(IdCardUtils.isValid("11010519491231002x"));
        assertFalse(IdCardUtils.isValid("110105194912310021"));
        assertFalse(IdCardUtils.isValid("11010519491231002"));
        assertFalse(IdCardUtils.isValid("210105209912310022"));
        // A birth date that cannot be parsed makes isValid throw ParseException rather than return
        // false.
        assertThrows(ParseException.class, () -> IdCardUtils.isValid("110105194913310021"));
    }

    @Test
    public void countdownDisablesCountsAndRestores() {
        CountdownView view = new CountdownView(activity);
        // The view is attached first, so its posts reach the main looper instead of waiting for
        // attachment.
        activity.setContentView(view);
        view.setText("获取验证码");
        view.start();
        ShadowLooper.idleMainLooper();
        assertFalse(view.isEnabled());
        assertEquals("60 S", view.getText().toString());
        // Each idle advances the clock and runs what has fallen due: one second shows the next
        // value, and 60 more reach the run that restores the label.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59 S", view.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(view.isEnabled());
        assertEquals("获取验证码", view.getText().toString());
    }
}
