/*
 * Checks that an uncaught exception opens CrashActivity, and that its log button shows the
 * exception's message. It runs under Robolectric alone, with a shadow that makes
 * CustomActivityOnCrash.killCurrentProcess do nothing. Any default handler is cleared before the
 * class runs. The test then calls the installed handler directly and follows the intent it
 * started.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.galroza.tuitui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashScreenTest.NoKill.class)
public class CrashScreenTest {

    /** The crash handler ends the process after opening the crash screen; here the test JVM lives on. */
    @Implements(CustomActivityOnCrash.class)
    public static class NoKill {
        @Implementation
        protected static void killCurrentProcess() {
        }
    }

    /** A handler installed by an earlier test's application would keep MyApplication from installing its own. */
    @BeforeClass
    public static void clearHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void uncaughtCrashOpensCrashScreen() {
        // Invoking the handler directly, instead of throwing, keeps the test thread running so it
        // can read the activity the handler started.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // The crash screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        // The log button opens an AlertDialog whose message text must contain the exception
        // message.
        crash.findViewById(R.id.btn_crash_log).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("boom"));
    }
}
