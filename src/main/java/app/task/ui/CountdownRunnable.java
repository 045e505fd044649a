/*
 * One tick of a per-second countdown on ProcessTaskFragment. Each tick decrements the fragment's
 * remaining seconds and shows the time left split into days, hours, minutes and seconds. It then
 * reposts itself one second later, until the count reaches zero; at that point it hides the panel
 * and calls onCountdownFinished.
 */
package app.task.ui;

import android.view.View;

class CountdownRunnable implements Runnable {
    final ProcessTaskFragment fragment;

    CountdownRunnable(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The decrement comes before the check, so a starting value of 1 finishes on the first
        // tick and shows no text.
        fragment.remainingSeconds--;

        if (fragment.remainingSeconds <= 0) {
            fragment.rl.setVisibility(View.GONE);
            fragment.onCountdownFinished();
        } else {
            // Example: 90061 seconds gives 1 day, then 3661 left gives 1 hour, 61 left gives 1
            // minute, and 1 second remains.
            int days = fragment.remainingSeconds / 86400;
            int hours = (fragment.remainingSeconds - days * 86400) / 3600;
            int mins = (fragment.remainingSeconds - days * 86400 - hours * 3600) / 60;
            int secs = fragment.remainingSeconds - days * 86400 - hours * 3600 - mins * 60;
            // Leading units are left out below their threshold; for example, 3661 shows only
            // hours, minutes and seconds.
            if (fragment.remainingSeconds >= 86400) {
                fragment.tv_time.setText("您的任务将在" + days + "天" + hours + "时" +
                        mins + "分" + secs + "秒内完成");
            } else if (fragment.remainingSeconds >= 3600) {
                fragment.tv_time.setText("您的任务将在" + hours + "时" + mins + "分" +
                        secs + "秒内完成");
            } else if (fragment.remainingSeconds >= 60) {
                fragment.tv_time.setText("您的任务将在" + mins + "分" + secs + "秒内完成");
            } else {
                fragment.tv_time.setText("您的任务将在" + secs + "秒内完成");
            }
            // Rescheduling happens only in this branch, so the chain stops by itself once time
            // runs out.
            fragment.postDelayed(this, 1000);
        }
    }
}
