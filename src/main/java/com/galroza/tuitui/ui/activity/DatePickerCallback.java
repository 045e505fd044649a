/*
 * Formats a picked date as year-month-day, padding month and day with zeros. It shows the result
 * as the title bar's right title, copies it to the activity's title field and posts it on EventBus
 * as a sticky choose_date message.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.DatePickerDialog;

import org.greenrobot.eventbus.EventBus;

class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    final CapitalDetailActivity activity;

    DatePickerCallback(CapitalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(BaseDialog dialog, int year, int month, int day) {
        // Example: month 3 and day 7 give -03-07 after the year, while month 11 and day 25 give
        // -11-25. The month is used as received, with nothing added to it.
        if (month < 10) {
            if (day < 10) {
                activity.titleBar.setRightTitle(year + "-" + "0" + month + "-" + "0" + day);
            } else {
                activity.titleBar.setRightTitle(year + "-" + "0" + month + "-" + day);
            }
        } else {
            if (day < 10) {
                activity.titleBar.setRightTitle(year + "-" + month + "-" + "0" + day);
            } else {
                activity.titleBar.setRightTitle(year + "-" + month + "-" + day);
            }
        }
        activity.title = activity.titleBar.getRightTitle() + "";
        MessageWrap messageWrap = MessageWrap.getInstance("choose_date");
        messageWrap.setData(activity.titleBar.getRightTitle() + "");
        // Sticky, so a subscriber that registers after this post still receives the latest date.
        EventBus.getDefault().postSticky(messageWrap);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
