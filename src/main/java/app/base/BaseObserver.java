/*
 * Routes both failure kinds into one five-argument onError hook. An exception thrown by onSuccess
 * is passed to onError(Throwable), which fills in error=true, the exception's message, a fixed
 * title and the exception's toString as the content.
 */
package app.base;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands a Retrofit answer to onSuccess, or its failure to onError; what the hooks throw is dropped. */
public abstract class BaseObserver<T> implements Observer<ApiResult<T>> {
    protected final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(ApiResult<T> result) throws Exception;

    protected abstract void onError(Throwable e, boolean error, String fatalErrorMsg, String fatalErrorTitle, String fatalErrorContent) throws Exception;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResult<T> result) {
        try {
            onSuccess(result);
        } catch (Exception e) {
            // Calls the one-argument onError below, not the abstract hook, so the same fixed
            // arguments apply here too.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError(e, true, e.getMessage(), "请求失败", String.valueOf(e));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onComplete() {
    }
}
