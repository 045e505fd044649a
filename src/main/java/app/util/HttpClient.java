/*
 * The static entry points hand a method, URL, params, headers and optional files to send(), which
 * builds an OkHttp request. send() passes it to the lazily created singleton's doRequest(), which
 * adds the stored token, records the Call in calls and enqueues it with a ResponseCallback. Every
 * request shares one OkHttpClient carrying HeaderInterceptor. Callers receive results by
 * implementing the three abstract methods of HttpCallback. None of the entry points block; each
 * returns as soon as the call is queued.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.core.common.data.util.HeaderInterceptor;

import com.galroza.tuitui.common.MyApplication;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends requests to the backend with the stored token as Authorization. Callbacks run on OkHttp's
 * threads; ResponseCallback sorts the answers.
 */
public class HttpClient {
    /**
     * Created on the first getInstance() call and then shared by every request for the life of the
     * process.
     */
    private static HttpClient instance;

    /**
     * A single client for all requests, so they share OkHttp's connection pool and dispatcher.
     */
    final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HeaderInterceptor.create()).build();
    /**
     * A concurrent set, since requests may be sent from several threads at once.
     */
    final Set<Call> calls = ConcurrentHashMap.newKeySet();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two first calls on different threads cannot build two clients.
     */
    static synchronized HttpClient getInstance() {
        if (instance == null) instance = new HttpClient();
        return instance;
    }

    /**
     * onSuccess and onError receive a response body as a string and may throw. onException
     * receives no body and must not throw checked exceptions.
     */
    public abstract static class HttpCallback {
        public abstract void onSuccess(String body) throws Exception;

        public abstract void onError(String body) throws Exception;

        public abstract void onException(Exception e);
    }

    public static void get(String url, HttpCallback callback) {
        send("GET", url, null, null, null, callback);
    }

    public static void get(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("GET", url, params, headers, null, callback);
    }

    public static void getWithParams(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("GET", url, params, headers, null, callback);
    }

    /**
     * With only a URL this is a GET, while the overload below that takes params sends a POST.
     */
    public static void request(String url, HttpCallback callback) {
        send("GET", url, null, null, null, callback);
    }

    public static void request(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("POST", url, params, headers, null, callback);
    }

    /**
     * Upper-casing lets send()'s case-sensitive check match: "delete" becomes DELETE, and its
     * params go into the query.
     */
    public static void request(String url, Map<String, ?> params, Map<String, ?> headers, String method, HttpCallback callback) {
        send(method.toUpperCase(), url, params, headers, null, callback);
    }

    public static void requestWithParams(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("GET", url, params, headers, null, callback);
    }

    public static void post(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("POST", url, params, headers, null, callback);
    }

    /**
     * Passing a files map makes the body multipart; the four-argument post sends a plain form.
     */
    public static void post(String url, Map<String, ?> params, Map<String, ?> headers, Map<String, ?> files, HttpCallback callback) {
        send("POST", url, params, headers, files, callback);
    }

    public static void put(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("PUT", url, params, headers, null, callback);
    }

    public static void put(String url, Map<String, ?> params, Map<String, ?> headers, Map<String, ?> files, HttpCallback callback) {
        send("PUT", url, params, headers, files, callback);
    }

    /**
     * Same request as the five-argument post.
     */
    public static void upload(String url, Map<String, ?> params, Map<String, ?> headers, Map<String, ?> files, HttpCallback callback) {
        send("POST", url, params, headers, files, callback);
    }

    public static void delete(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("DELETE", url, params, headers, null, callback);
    }

    /**
     * A plain PUT; this class does not store the token that comes back.
     */
    public static void refreshToken(String url, Map<String, ?> params, Map<String, ?> headers, HttpCallback callback) {
        send("PUT", url, params, headers, null, callback);
    }

    /** GET and DELETE carry params in the query; the others as a form, or multipart with files. */
    private static void send(String method, String url, Map<String, ?> params, Map<String, ?> headers,
                             Map<String, ?> files, HttpCallback callback) {
        Request.Builder builder = new Request.Builder();
        RequestBody body = null;
        // The comparison is case-sensitive. Only request(..., method, ...) takes a method from the
        // caller, and it upper-cases it first.
        if (method.equals("GET") || method.equals("DELETE")) {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, so a bad URL
            // fails here on the caller's thread rather than through onException.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    // Null values are skipped. Other values become text through String.valueOf, so
                    // an Integer 5 is sent as "5".
                    if (e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            builder.url(query.build());
        } else {
            // Body methods use the URL as given; their params never go into the query.
            builder.url(url);
            if (files != null) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (params != null) {
                    for (Map.Entry<String, ?> e : params.entrySet()) {
                        if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                for (Map.Entry<String, ?> e : files.entrySet()) {
                    // The value is turned into a path with String.valueOf, so either a File or a
                    // path string works. A missing file only fails later, when OkHttp writes the
                    // body.
                    File file = new File(String.valueOf(e.getValue()));
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                }
                body = multipart.build();
            } else {
                // An empty form is still built when there are no params, because OkHttp rejects
                // POST and PUT without a body.
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, ?> e : params.entrySet()) {
                        if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                body = form.build();
            }
        }
        if (headers != null) {
            for (Map.Entry<String, ?> e : headers.entrySet()) {
                // header() replaces any earlier value with the same name instead of adding a
                // second one.
                builder.header(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // For GET and DELETE the body stays null, which OkHttp requires for GET.
        getInstance().doRequest(builder.method(method, body).build(), callback);
    }

    /** Sends the request with the token stored now, so a request sent again uses a refreshed one. */
    void doRequest(Request request, HttpCallback callback) {
        // Read from the config preferences on every call. A missing or empty token means no
        // Authorization header is sent.
        String token = PrefUtils.getString(MyApplication.context, "token", "");
        // Applied after send() built the request, so it overrides any Authorization passed in
        // headers.
        if (!token.isEmpty()) request = request.newBuilder().header("Authorization", token).build();
        Call call = client.newCall(request);
        // Added before enqueueing, so the call is already in the set even if its response arrives
        // at once.
        calls.add(call);
        // ResponseCallback receives this client, the caller's callback and the request as sent,
        // token included.
        call.enqueue(new ResponseCallback(this, callback, request));
    }
}
