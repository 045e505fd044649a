package app.base;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a result to onSuccess and a failure to onError; what the hooks throw is logged, not rethrown.
 */
public abstract class BaseObserver<T> implements Observer<ApiResult<T>> {

    protected final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(ApiResult<T> result) throws Exception;

    protected abstract void onError(Throwable e, boolean error, String fatalErrorMsg, String fatalErrorTitle,
            String fatalErrorContent) throws Exception;

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(ApiResult<T> result) {
        try {
            onSuccess(result);
        } catch (Exception e) {
            android.util.Log.e("BaseObserver", "onSuccess", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError(e, true, String.valueOf(e.getMessage()), e.getClass().getSimpleName(), String.valueOf(e));
        } catch (Exception ex) {
            android.util.Log.e("BaseObserver", "onError", ex);
        }
    }

    @Override
    public void onComplete() {}
}
