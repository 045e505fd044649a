/*
 * Drives HttpClient end to end against an in-process HttpServer whose handler answers by path and
 * Authorization header and records each header it receives. Each test sets a stored token and
 * sends one request. It then checks what reached the callback, the token left in preferences, the
 * toast shown and the headers in arrival order.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.common.MyApplication;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiConstants;

/** ResponseCallback's rules, through HttpClient against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    /**
     * These are blocking queues because other threads fill them while the test thread waits on
     * them.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> auths = new LinkedBlockingQueue<>();

    private final HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
        @Override public void onSuccess(String body) { results.add("success " + body); }
        // onError receives the JSON body, so the test reads its message field to see any rewrite.
        @Override public void onError(String body) { results.add("error " + JSON.parseObject(body).getString("message")); }
        @Override public void onException(Exception e) { results.add("exception " + e.getMessage()); }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // String.valueOf records a missing header as the text null.
            auths.add(String.valueOf(auth));
            String path = exchange.getRequestURI().getPath();
            int code = 200;
            String body = "{\"data\":\"ok\"}";
            // Closing without a response makes the refresh call fail at the connection, but only
            // for the dropped token.
            if (path.endsWith("/refresh_url") && "Bearer dropped".equals(auth)) {
                exchange.close();
                return;
            } else if (path.endsWith("/refresh_url")) {
                body = "{\"token_type\":\"Bearer\",\"access_token\":\"new\"}";
            } else if (path.endsWith("/banned")) {
                code = 403; body = "{\"status_code\":403,\"message\":\"Forbidden\"}";
            } else if (path.endsWith("/blacklisted")) {
                code = 401; body = "{\"status_code\":401,\"message\":\"The token has been blacklisted\"}";
            } else if (path.endsWith("/busy")) {
                code = 503; body = "{\"status_code\":503,\"message\":\"维护中\"}";
            } else if (!"Bearer new".equals(auth)) {
                code = 401; body = "{\"status_code\":401,\"message\":\"Token has expired\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        // Every test starts with the old token, so ordinary paths first get the expiry answer.
        PrefUtils.put(MyApplication.context, "token", "Bearer old");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("api.base_url");
    }

    private String next() throws InterruptedException {
        // Returns null after 5 s, so a missing callback fails the assertion instead of hanging.
        return results.poll(5, TimeUnit.SECONDS);
    }

    private String toast() throws InterruptedException {
        // Idles the main looper every 100 ms for up to 5 s, so a toast posted there gets shown.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String token() {
        return PrefUtils.getString(MyApplication.context, "token", "");
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestSentAgain() throws Exception {
        HttpClient.get(ApiConstants.USER_INFO, callback);
        assertEquals("success {\"data\":\"ok\"}", next());
        assertEquals("Bearer new", token());
        // The three headers arrive in order: the first request with the old token, the refresh
        // call still carrying it, then the retry with the returned token, stored as Bearer new
        // from token_type plus access_token.
        assertEquals("Bearer old", auths.take());
        assertEquals("Bearer old", auths.take());
        assertEquals("Bearer new", auths.take());
    }

    @Test
    public void refreshThatCannotConnectReachesTheRequestsCallback() throws Exception {
        PrefUtils.put(MyApplication.context, "token", "Bearer dropped");
        HttpClient.get(ApiConstants.USER_INFO, callback);
        assertTrue(next().startsWith("exception "));
        // The failed refresh also clears the stored token.
        assertEquals("", token());
    }

    @Test
    public void successBodyReachesOnSuccess() throws Exception {
        PrefUtils.put(MyApplication.context, "token", "Bearer new");
        HttpClient.post(ApiConstants.FEEDBACK, null, null, callback);
        assertEquals("success {\"data\":\"ok\"}", next());
        assertEquals("Bearer new", auths.take());
    }

    @Test
    public void forbiddenClearsTokenAndRewritesMessage() throws Exception {
        HttpClient.get(ApiConstants.BASE_URL + "banned", callback);
        // The app replaces the 403 body's message with its own text, in both the callback and the
        // toast, and it clears the token.
        assertEquals("error 该账号违反用户协议，永久封停，禁止登录", next());
        assertEquals("", token());
        assertEquals("该账号违反用户协议，永久封停，禁止登录", toast());
    }

    @Test
    public void blacklistedTokenMeansLoggedInElsewhere() throws Exception {
        HttpClient.get(ApiConstants.BASE_URL + "blacklisted", callback);
        // A 401 whose message names a blacklisted token is not refreshed; it clears the token and
        // reports the app's own text instead.
        assertEquals("error 您好，您的账号已在其他设备登录", next());
        assertEquals("", token());
        assertEquals("您好，您的账号已在其他设备登录", toast());
    }

    @Test
    public void unavailableShowsMessageAndCallsNothing() throws Exception {
        HttpClient.get(ApiConstants.BASE_URL + "busy", callback);
        assertEquals("维护中", toast());
        // A 503 only shows the server's message as a toast: no callback arrives within 300 ms and
        // the token is kept.
        assertNull(results.poll(300, TimeUnit.MILLISECONDS));
        assertTrue(token().startsWith("Bearer"));
    }
}
