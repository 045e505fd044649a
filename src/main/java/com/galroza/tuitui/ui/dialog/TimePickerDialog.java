/*
 * Declares only a listener type that receives hour, minute and second results and a cancel.
 */
package com.galroza.tuitui.ui.dialog;

import com.hjq.base.BaseDialog;

public final class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }
}
