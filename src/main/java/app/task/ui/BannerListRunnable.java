/*
 * Parses a JSON response body and hands its "data" array, as a list of Bean items, to the home
 * fragment's banner pager.
 */
package app.task.ui;

import com.alibaba.fastjson.JSON;
import com.galroza.tuitui.net.module.Bean;

import java.util.List;

class BannerListRunnable implements Runnable {
    final HomeBannerCallback callback;
    final String content;

    BannerListRunnable(HomeBannerCallback callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void run() {
        // The body is parsed twice: first to pull "data" out as a string, then into a List<Bean>
        // through the type token, which keeps the generic element type.
        List<Bean> data = JSON.parseObject(JSON.parseObject(content).getString("data"), new BannerBeanListType(this));
        callback.fragment.bannerViewPager.refreshData(data);
    }
}
