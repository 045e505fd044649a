/*
 * Puts a DatePicker into the UIDialog frame. On confirm, it reads the picked date and passes year,
 * month and day to an optional listener; cancel goes to the listener's onCancel.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.widget.DatePicker;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Date picker; the listener gets the month counted from 1.
 */
public final class DatePickerDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final DatePicker datePicker;
        private OnDateSetListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_date);
            datePicker = findViewById(R.id.dp_date_picker);
        }

        public Builder setListener(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // DatePicker months start at 0, so March arrives as 2 and is passed on as 3; the
                // year and the day are passed as they are.
                listener.onDateSet(getDialog(), datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnDateSetListener {
        void onDateSet(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
