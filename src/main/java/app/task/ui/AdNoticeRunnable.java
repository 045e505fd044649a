package app.task.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galroza.tuitui.R;

class AdNoticeRunnable implements Runnable {
    final AdNoticeCallback owner;
    final String result;

    AdNoticeRunnable(AdNoticeCallback callback, String result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Each entry of "data" becomes one flipper item with its title; the previous load's views
        // are removed first, so a refresh shows every notice once.
        JSONArray array = JSON.parseObject(this.result).getJSONArray("data");
        this.owner.fragment.vf.removeAllViews();
        for (int i = 0; i < array.size(); i++) {
            View view = this.owner.fragment.getLayoutInflater().inflate(R.layout.item_ad, null);
            ((TextView) view.findViewById(R.id.tv_notice)).setText(array.getJSONObject(i).getString("title"));
            this.owner.fragment.vf.addView(view);
            // The index i ties each view to its own array entry.
            view.setOnClickListener(new AdItemClickListener(this, array, i));
        }
        // Each notice stays 2000 ms (2 s) before flipping.
        this.owner.fragment.vf.setFlipInterval(2000);
        this.owner.fragment.vf.startFlipping();
    }
}
