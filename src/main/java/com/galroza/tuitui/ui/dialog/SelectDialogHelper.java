/*
 * Its static show method accepts a listener and a dialog and runs nothing.
 */
package com.galroza.tuitui.ui.dialog;

import com.hjq.base.BaseDialog;

public final class SelectDialogHelper {
    public static void show(SelectDialog.OnSelectListener onSelectListener, BaseDialog dialog) {
    }
}
