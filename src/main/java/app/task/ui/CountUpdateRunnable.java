/*
 * Shows the response's "count" in HomeFragment's tv_count badge on the UI thread, hiding the badge
 * when the count is zero.
 */
package app.task.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;

class CountUpdateRunnable implements Runnable {

    final CountCallback callback;

    final String json;

    CountUpdateRunnable(CountCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // getInteger returns an Integer, so a missing key gives null and the unboxing into int
        // throws.
        int count = JSON.parseObject(json).getInteger("count");
        if (count == 0) {
            callback.fragment.tv_count.setVisibility(View.GONE);
        } else {
            callback.fragment.tv_count.setVisibility(View.VISIBLE);
            callback.fragment.tv_count.setText(count + "");
            // Two or more digits, e.g. 10, use text size 10 so they fit the badge; counts 1 to 9
            // use 12.
            if (count > 9) {
                callback.fragment.tv_count.setTextSize(10);
            } else {
                callback.fragment.tv_count.setTextSize(12);
            }
        }
    }
}
