/*
 * Returns a lambda interceptor that rebuilds each request. The base URL prefix is swapped for the
 * property value while the rest of the URL is kept, and the Accept header is added only when the
 * caller set none.
 */
package app.core.common.data.util;

import app.api.ApiConstants;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Asks for the API's v2 JSON and, when the "api.base_url" system property is set, sends requests
 * for ApiConstants.BASE_URL there instead.
 */
public class HeaderInterceptor {
    public static Interceptor create() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String url = request.url().toString();
            // Read on every request, so changing the property takes effect without rebuilding the
            // client.
            String base = System.getProperty("api.base_url");
            if (base != null && url.startsWith(ApiConstants.BASE_URL)) {
                builder.url(base + url.substring(ApiConstants.BASE_URL.length()));
            }
            if (request.header("Accept") == null) {
                builder.header("Accept", "application/prs.tuitui.v2+json");
            }
            return chain.proceed(builder.build());
        };
    }
}
