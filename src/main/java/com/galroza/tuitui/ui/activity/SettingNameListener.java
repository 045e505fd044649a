/*
 * Bridges an InputDialog to the name handling of SettingActivity. Nothing is checked or trimmed
 * here: onNameInput receives the dialog and the typed text exactly as given.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.InputDialog;

public final class SettingNameListener implements InputDialog.InputListener {

    private final SettingActivity activity;

    public SettingNameListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // Cancel falls back to the interface default. Confirm hands the dialog and
        // entered text to onNameInput.
        InputDialog.InputListener.super.onCancel(dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String content) {
        activity.onNameInput(dialog, content);
    }
}
