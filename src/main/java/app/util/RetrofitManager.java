/*
 * Builds one Retrofit implementation of BannerApi on the first getInstance() call. It uses
 * ApiConstants.BASE_URL, parses JSON with Gson and returns RxJava 2 types. Its OkHttpClient
 * carries the same HeaderInterceptor as HttpClient but is a separate client, and no token is added
 * here.
 */
package app.util;

import app.api.ApiConstants;
import app.api.BannerApi;
import app.core.common.data.util.HeaderInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static RetrofitManager instance;
    /**
     * Built in a field initializer, so creating the API happens inside the synchronized
     * getInstance(). Retrofit rejects a base URL that does not end in a slash.
     */
    private final BannerApi api = new Retrofit.Builder()
            .baseUrl(ApiConstants.BASE_URL)
            .client(new OkHttpClient.Builder().addInterceptor(HeaderInterceptor.create()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(BannerApi.class);

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) instance = new RetrofitManager();
        return instance;
    }

    public BannerApi getApi() {
        return api;
    }
}
