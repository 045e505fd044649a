package app.api;

import app.base.ApiResult;

import com.galroza.tuitui.net.module.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit endpoint declarations; each call yields an Observable wrapping an ApiResult.
 */
public interface BannerApi {

    @GET("products")
    Observable<ApiResult<List<Bean>>> banners();

}
