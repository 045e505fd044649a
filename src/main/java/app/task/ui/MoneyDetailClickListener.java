/*
 * Menu-popup listener for MoneyFragment that opens MoneyDetailActivity.
 */
package app.task.ui;

import com.galroza.tuitui.ui.activity.MoneyDetailActivity;

import android.widget.PopupWindow;

import app.popup.MenuPopup;

class MoneyDetailClickListener implements MenuPopup.OnListener {
    final MoneyFragment fragment;

    MoneyDetailClickListener(final MoneyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Position and item are ignored, so every menu entry opens the same screen.
     */
    @Override
    public void onSelected(final PopupWindow popup, final int position, final Object item) {
        this.fragment.startActivity(MoneyDetailActivity.class);
    }
}
