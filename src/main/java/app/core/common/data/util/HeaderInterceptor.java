package app.core.common.data.util;

import okhttp3.Interceptor;

/**
 * Passes requests on unchanged; the login request sets its own headers.
 */
public final class HeaderInterceptor {

    public static Interceptor create() {
        return chain -> chain.proceed(chain.request());
    }
}
