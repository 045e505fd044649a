/*
 * Shared set-up for screen tests that run against Backend in the same process: each test gets a
 * fresh Backend, its address in the api.base_url property and a reset click guard. Helpers log in
 * over plain HttpURLConnection and wait for the app's OkHttp calls to finish. They idle the main
 * looper while polling, so answers posted back to the UI thread are handled. Teardown drains
 * outstanding calls before it stops Backend.
 */
package com.galroza.tuitui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import app.util.HttpClient;
import app.util.PrefUtils;
import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.aop.SingleClickAspect;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startBackend() throws Exception {
        Backend.start(0);
        // Uses the same api/ prefix that http() below builds its URLs with.
        System.setProperty("api.base_url", Backend.url() + "api/");
        // The woven click check remembers the last click for the process; a test starts without one.
        SingleClickAspect.setLastClickId(SingleClickAspect.aspectOf(), 0);
    }

    @After
    public void stopBackend() throws Exception {
        // Answers and images still on their way land in this test, not in the next one's set-up.
        waitForCalls();
        // Adds a further 300 ms during which waitUntil keeps running the main looper.
        long imagesLand = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > imagesLand);
        Backend.stop();
    }

    /** Waits until every HTTP call the app has sent is answered. */
    protected static void waitForCalls() throws Exception {
        // Reads HttpClient's private static instance and its client field by name; renaming either
        // one makes this throw NoSuchFieldException.
        Field instance = HttpClient.class.getDeclaredField("instance");
        Field client = HttpClient.class.getDeclaredField("client");
        instance.setAccessible(true);
        client.setAccessible(true);
        // A null instance leaves nothing to wait for.
        if (instance.get(null) != null) {
            OkHttpClient http = (OkHttpClient) client.get(instance.get(null));
            // runningCallsCount counts the calls OkHttp's dispatcher is still executing; queued
            // calls that have not started are not included.
            waitUntil(() -> http.dispatcher().runningCallsCount() == 0);
        }
        // What the last answers posted to the main thread runs too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in over HTTP as a seed user (password 123456) and stores the token as the app does. */
    protected static void loginAs(String phone) throws Exception {
        // Fetches a captcha first, because login needs its key and the code Backend recorded for
        // it.
        JSONObject captcha = JSON.parseObject(http("GET", "captcha", ""));
        JSONObject token = JSON.parseObject(http("POST", "login", "phone=" + phone + "&password=123456&captcha_key="
                + captcha.getString("captcha_key") + "&captcha_code=" + Backend.lastCode("captcha")));
        // Stored as token_type, a space, then access_token, for example Bearer followed by the
        // token.
        PrefUtils.save(context(), "token", token.getString("token_type") + " " + token.getString("access_token"));
    }

    /** Calls the stand-in directly (with the stored token, if any) to set up a test's data. */
    protected static String http(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "api/" + path).openConnection();
        c.setRequestMethod(method);
        // Sends an empty header when no token is stored.
        c.setRequestProperty("Authorization", PrefUtils.getString(context(), "token", ""));
        // Only a non-empty form is written as the request body; otherwise no body is sent.
        if (!form.isEmpty()) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection.getInputStream throws IOException for error statuses, so a failing
        // set-up call fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds: HTTP answers arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 20 s deadline, checked every 20 ms after idling the main looper, so work posted there
        // runs before each check.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** After Backend.stop(): the request that could not connect closed its loading dialog and said so. */
    protected static void waitForFailedRequest() throws InterruptedException {
        // Both conditions must hold: the failure toast is the latest one, and the latest dialog is
        // gone or hidden.
        waitUntil(() -> "请求失败".equals(latestToast())
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    protected static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }
}
