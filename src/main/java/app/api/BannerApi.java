package app.api;

import app.base.ApiResult;

import com.galroza.tuitui.net.module.Bean;

import io.reactivex.w;

import java.util.List;

import retrofit2.b.f;

/**
 * Retrofit endpoint declarations; each call yields a w wrapping an ApiResult.
 */
public interface BannerApi {

    @f("products")
    w<ApiResult<List<Bean>>> banners();

}
