/*
 * Routes an InputDialog's confirm to SettingActivity.onQqInput. onCancel is not overridden, so the
 * interface's default applies.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.InputDialog;

/**
 * Passes the confirmed dialog text to the settings page's QQ handler unchanged.
 */
public final class SettingQqListener implements InputDialog.InputListener {
    private final SettingActivity activity;
    public SettingQqListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String content) {
        activity.onQqInput(dialog, content);
    }

}
