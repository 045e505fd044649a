/*
 * Fills ProcessTaskFragment's task panel from a JSON body: it shows the panel, sets the title and
 * picks a level icon from "level". For status "auto_processing" it hides the progress text, loads
 * "expire_at" into remainingSeconds, starts the countdown and binds the fragment's taskData. Any
 * other status shows "current_task" and "/total_task" instead.
 */
package app.task.ui;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;

class TaskInfoRunnable implements Runnable {
    final ProcessTaskCallback callback;
    final String content;

    TaskInfoRunnable(ProcessTaskCallback callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void run() {
        // The panel is shown before any parsing, so it appears even if a later field lookup
        // throws.
        callback.fragment.rl.setVisibility(View.VISIBLE);
        JSONObject object = JSONObject.parseObject(content);
        callback.fragment.tv_title.setText(object.getString("task_title"));
        // equals is called on the looked-up value, so a body without "status" throws a
        // NullPointerException here. The same applies to "level" below.
        if (object.getString("status").equals("auto_processing")) {
            // Only this path sets canOpenDialog; other statuses leave it as it was.
            callback.fragment.canOpenDialog = true;
            callback.fragment.tv_jingdu.setVisibility(View.GONE);
            // The initial text shows the raw count, for example "3600秒". The first countdown tick
            // reformats it into hours, minutes and seconds.
            callback.fragment.remainingSeconds = object.getInteger("expire_at");
            callback.fragment.tv_time.setText("您的任务将在" + callback.fragment.remainingSeconds + "秒内完成");
            // Starts after remainingSeconds is set, because each tick decrements that field.
            callback.fragment.startCountdown();
            // Binds the fragment's stored taskData, not this response.
            callback.fragment.bindTask(callback.fragment.taskData);
            // T0 sets its icon directly, while T1 to T6 load through Glide. Any other level leaves
            // the icon unchanged.
            if (object.getString("level").equals("T0")) {
                callback.fragment.iv_level.setImageResource(R.mipmap.icon_t0);
            } else if (object.getString("level").equals("T1")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon1).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T2")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon2).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T3")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon3).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T4")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon4).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T5")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon5).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T6")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon6).into(callback.fragment.iv_level);
            }
        } else {
            // The icon choice is the same as above, but with no countdown.
            if (object.getString("level").equals("T0")) {
                callback.fragment.iv_level.setImageResource(R.mipmap.icon_t0);
            } else if (object.getString("level").equals("T1")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon1).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T2")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon2).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T3")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon3).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T4")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon4).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T5")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon5).into(callback.fragment.iv_level);
            } else if (object.getString("level").equals("T6")) {
                Glide.with(callback.fragment.getAttachActivity()).load(R.mipmap.icon6).into(callback.fragment.iv_level);
            }
            // For example, current_task "3" and total_task "10" display as "3" and "/10".
            callback.fragment.tv_wancheng.setText(object.getString("current_task"));
            callback.fragment.tv_total.setText("/" + object.getString("total_task"));
        }
    }
}
