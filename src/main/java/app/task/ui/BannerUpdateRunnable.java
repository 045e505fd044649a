package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

class BannerUpdateRunnable implements Runnable {

    final BannerCallback outer;

    final String json;

    BannerUpdateRunnable(BannerCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public void run() {
        // Glide's into() must run on the UI thread, which is why BannerCallback posts this
        // runnable.
        Glide.with(outer.fragment.getAttachActivity()).load(JSON.parseObject(json).getString("banner")).into(outer.fragment.iv_img);
    }
}
