/*
 * Fills OneBuyFragment's flipper vf with one inflated row per entry of the response's "data"
 * array, then starts it flipping. Each row shows the user name joined to the product title and a
 * circle-cropped avatar.
 */
package app.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;

class BuyMessageRunnable implements Runnable {

    final BuyMessageCallback callback;

    final String json;

    BuyMessageRunnable(BuyMessageCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        JSONArray array = JSON.parseObject(json).getJSONArray("data");
        for (int i = 0; i < array.size(); i++) {
            // With a null parent the row gets no layout params at inflation; addView supplies
            // default ones when the row is attached.
            View view = callback.fragment.getLayoutInflater().inflate(R.layout.item_buy_message, null);
            ImageView iv = view.findViewById(R.id.iv);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(array.getJSONObject(i).getString("user_name") + "成功购得" + array.getJSONObject(i).getString("product_title"));
            Glide.with(callback.fragment.getAttachActivity()).load(array.getJSONObject(i).getString("user_avatar")).circleCrop().into(iv);
            callback.fragment.vf.addView(view);
        }
        // Rows flip every 3000 ms. Each run appends rows without removing earlier ones, and an
        // empty array still starts flipping over whatever rows vf already holds.
        callback.fragment.vf.setFlipInterval(3000);
        callback.fragment.vf.startFlipping();
    }
}
