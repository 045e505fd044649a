/*
 * Presenter that requests the banner list through the shared Retrofit API and hands the outcome to
 * a BannerObserver. The request runs on RxJava's io scheduler and its result is observed on the
 * Android main thread, so the observer's calls into the view happen on the UI thread. The view
 * field is package-private, which lets BannerObserver reach it.
 */
package app.presenter;

import android.content.Context;

import app.util.RetrofitManager;

import com.galroza.tuitui.net.module.Bean;
import com.galroza.tuitui.net.module.MainContract;

import java.util.List;

public class MainPresenter implements MainContract.presenter {

    private Context context;
    MainContract.View view;

    private Bean bean;
    private List<Bean> list;

    public MainPresenter(Context context, MainContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void banners() {
        RetrofitManager.getInstance().getApi().banners()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BannerObserver(this, context));
    }

}
