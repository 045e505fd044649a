/*
 * Menu selection listener that passes the dialog, chosen position and item straight to
 * StatusActivity.onStatusSelected.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

public final class StatusDialogListener implements MenuDialog.SelectListener {

    private final StatusActivity activity;

    public StatusDialogListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(BaseDialog dialog, int position, Object object) {
        activity.onStatusSelected(dialog, position, object);
	}
}
