/*
 * Demo listener for DatePickerDialog that toasts the chosen date first as text and then as a
 * millisecond timestamp; cancelling shows a fixed toast.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickListener implements DatePickerDialog.OnDateSetListener {
    final DialogActivity activity;

    DatePickListener(DialogActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
        activity.toast(year + activity.getString(R.string.common_year) +
                month + activity.getString(R.string.common_month) +
                day + activity.getString(R.string.common_day));

        // 获得日历实例
        Calendar calendar = Calendar.getInstance();
        // getInstance starts from the current moment, so only year, month and day are replaced
        // here, and the timestamp keeps the present time of day and default time zone.
        calendar.set(Calendar.YEAR, year);
        // 一月从 0 开始，所以这里需要减 1
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        activity.toast("时间戳：" + calendar.getTimeInMillis());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
