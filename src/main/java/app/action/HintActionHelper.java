/*
 * Does the work behind HintAction. Every show path calls show() on the layout, then sets its
 * picture, text and tap handler, so a later call fully replaces what an earlier one left. Resource
 * ids are resolved through the layout's own context, and the error path picks its text from the
 * current connectivity state.
 */
package app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galroza.tuitui.R;
import com.galroza.tuitui.widget.HintLayout;

/**
 * The bodies of HintAction's default methods.
 */
public final class HintActionHelper {

    public static void showLayout(HintAction action, int drawableId, int stringId, View.OnClickListener listener) {
        // Resolves both ids with the layout's context, then delegates to the Drawable overload.
        Context context = action.getHintLayout().getContext();
        showLayout(action, ContextCompat.getDrawable(context, drawableId), context.getString(stringId), listener);
    }

    public static void showLayout(HintAction action, Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        HintLayout layout = action.getHintLayout();
        layout.show();
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnClickListener(listener);
    }

    /** A network text when offline, a request text otherwise; a tap calls the listener. */
    public static void showError(HintAction action, View.OnClickListener listener) {
        ConnectivityManager manager = ContextCompat.getSystemService(action.getHintLayout().getContext(), ConnectivityManager.class);
        // A missing ConnectivityManager and a missing active network both leave info null, and
        // null counts as offline, so both cases give the network text.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        showLayout(action, android.R.drawable.ic_dialog_alert, info == null || !info.isConnected()
                ? R.string.hint_layout_error_network : R.string.hint_layout_error_request, listener);
    }

    public static void showLoading(HintAction action, int id) {
        HintLayout layout = action.getHintLayout();
        layout.show();
        layout.setAnimResource(id);
        // Clears the text and tap handler left by an earlier hint, so a tap during loading does
        // nothing.
        layout.setHint("");
        layout.setOnClickListener(null);
    }

    public static void showComplete(HintAction action) {
        HintLayout layout = action.getHintLayout();
        // The only entry that checks for a null layout; calling it when nothing is showing has no
        // effect.
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    public static void showLoading(HintAction action) {
        showLoading(action, 0);
    }

    public static void showEmpty(HintAction action) {
        showLayout(action, android.R.drawable.ic_dialog_info, R.string.hint_layout_no_data, null);
    }
}
