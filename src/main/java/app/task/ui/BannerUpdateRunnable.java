/*
 * Runs on the UI thread after BannerCallback succeeds: it reads the "banner" string from the
 * response JSON and loads that image URL into the fragment's iv_img with Glide.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

class BannerUpdateRunnable implements Runnable {

    final BannerCallback callback;

    final String json;

    BannerUpdateRunnable(BannerCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Glide.with(callback.fragment.getAttachActivity()).load(JSON.parseObject(json).getString("banner")).into(callback.fragment.iv_img);
    }
}
