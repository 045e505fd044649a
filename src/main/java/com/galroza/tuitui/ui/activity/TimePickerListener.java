/*
 * Handles the demo time picker in DialogActivity: it toasts the chosen hour, minute and second,
 * then the epoch milliseconds for that time today. Cancelling shows a notice.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.ui.dialog.TimePickerDialog;

import java.util.Calendar;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    final DialogActivity activity;

    TimePickerListener(final DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(BaseDialog dialog, int hour, int minute, int second) {
        activity.toast(hour + activity.getString(R.string.common_hour) + minute + activity.getString(R.string.common_minute) + second + activity.getString(R.string.common_second));
        // The Calendar starts at the current moment, so the date and milliseconds come from now.
        // For example, 9, 30, 0 gives today at 09:30:00 plus the current millisecond.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        activity.toast("时间戳：" + calendar.getTimeInMillis());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
