/*
 * Loads the image URL stored under the reply's top-level "cover" key into the home fragment's
 * iv_task with Glide, run on the UI thread through TaskCoverCallback.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

class CoverLoadRunnable implements Runnable {
    final TaskCoverCallback owner;
    final String result;

    CoverLoadRunnable(TaskCoverCallback callback, String result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        Glide.with(this.owner.fragment.getAttachActivity()).load(JSON.parseObject(this.result).getString("cover")).into(this.owner.fragment.iv_task);
    }
}
