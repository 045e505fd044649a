/*
 * Gives a screen one place to switch its HintLayout between loading, hint, error and hidden
 * states. Each default method passes the screen itself to the matching static HintActionHelper
 * method, which reads the layout back through getHintLayout. An implementer only supplies that
 * getter, and any show call can follow any other, because each one sets the picture, text and tap
 * handler again.
 */
package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.galroza.tuitui.widget.HintLayout;

/**
 * Loading / empty / error states of a screen, drawn on its HintLayout.
 */
public interface HintAction {

    /**
     * Must return a non-null layout whenever a show method runs; only showComplete tolerates null.
     */
    HintLayout getHintLayout();

    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        HintActionHelper.showLayout(this, drawableId, stringId, listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintActionHelper.showLayout(this, drawable, hint, listener);
    }

    default void showError(View.OnClickListener listener) {
        HintActionHelper.showError(this, listener);
    }

    default void showLoading(@RawRes int id) {
        HintActionHelper.showLoading(this, id);
    }

    default void showComplete() {
        HintActionHelper.showComplete(this);
    }

    default void showLoading() {
        HintActionHelper.showLoading(this);
    }

    default void showEmpty() {
        HintActionHelper.showEmpty(this);
    }
}
