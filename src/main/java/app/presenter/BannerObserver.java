/*
 * Receives the outcome of the banner list request and forwards it to the presenter's view: the
 * result's data on success, the fatal error message on failure.
 */
package app.presenter;

import android.content.Context;

import app.base.ApiResult;
import app.base.BaseObserver;

import com.galroza.tuitui.net.module.Bean;

import java.util.List;

class BannerObserver extends BaseObserver<List<Bean>> {

    final MainPresenter presenter;
    BannerObserver(MainPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }
    @Override
    protected void onError(Throwable e, boolean error, String fatalErrorMsg, String fatalErrorTitle, String fatalErrorContent) throws Exception {
        presenter.view.setErrorMessage(fatalErrorMsg);
    }
    @Override
    protected void onSuccess(ApiResult<List<Bean>> result) throws Exception {
        // The data from getData goes straight to the view with no null or empty check.
        presenter.view.getListBean(result.getData());
    }

}
