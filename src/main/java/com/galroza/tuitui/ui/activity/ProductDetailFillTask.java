/*
 * Fills the order detail screen from a JSON response. It sets the product fields, then shows
 * either the user block or a sold-percentage progress bar, then the lucky codes list, of which at
 * most three are shown at first. Each section parses responseJson again and writes into the views
 * and lists of the owning callback's activity, so it runs where view updates are allowed.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import app.util.TextUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

class ProductDetailFillTask implements Runnable {
    final OrderDetailCallback owner;
    final String responseJson;

    ProductDetailFillTask(OrderDetailCallback owner, String responseJson) {
        this.owner = owner;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        JSONObject product = JSON.parseObject(responseJson).getJSONObject("data").getJSONObject("product");
        Glide.with(owner.activity).load(product.getString("cover")).into(owner.activity.iv_photo);
        owner.activity.tv_title.setText(product.getString("title"));
        owner.activity.tv_total.setText("总份数" + product.getString("copies_count"));
        owner.activity.tv_count.setText("x" + product.getString("count"));
        owner.activity.tv_total_price.setText(product.getString("total_amount"));
        owner.activity.tv_status.setText(product.getString("status"));

        JSONObject user = JSON.parseObject(responseJson).getJSONObject("data").getJSONObject("user");
        // A present user object shows ll_finish and hides rl. Without a user, the progress branch
        // runs instead.
        if (user != null) {
            owner.activity.ll_finish.setVisibility(View.VISIBLE);
            owner.activity.rl.setVisibility(View.GONE);
            Glide.with(owner.activity).load(user.getString("avatar")).circleCrop().into(owner.activity.iv_avatar);
            owner.activity.tv_id.setText("ID:" + TextUtil.formatId(user.getString("union_id")));
            owner.activity.tv_lucyCode.setText("成交幸运码：" + user.getString("lucky_code"));
        } else {
            int sold = product.getInteger("sold_count");
            int total = product.getInteger("copies_count");
            // Float division keeps the fraction, for example 7 sold of 20 copies gives 0.35 × 100
            // = 35. A copies_count of zero gives Infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            int percent = (int)((float)sold / (float)total * 100f);
            owner.activity.tv_pro.setText(percent + "%");

            owner.activity.progressBar.setProgress(percent);
            // The layout callback fires after the bar is measured and passes percent to
            // ProgressLabelListener.
            owner.activity.progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLabelListener(this, percent));
        }

        String jsonString = JSON.parseObject(responseJson).getJSONObject("data").getString("lucky_codes");
        // StringListTypeToken tells fastjson to decode the lucky_codes string as a typed list for
        // allItems.
        owner.activity.allItems = JSON.parseObject(jsonString, new StringListTypeToken(this));

        // Three or fewer codes (or none) are all copied and tv_show is hidden. With more, for
        // example 5 codes, only indexes 0 to 2 go into visibleItems and tv_show keeps its
        // visibility.
        if (owner.activity.allItems == null || owner.activity.allItems.size() <= 3) {
            if (owner.activity.allItems != null) {
                owner.activity.visibleItems.addAll(owner.activity.allItems);
            }

            owner.activity.tv_show.setVisibility(View.GONE);
        } else {
            owner.activity.visibleItems.add(owner.activity.allItems.get(0));
            owner.activity.visibleItems.add(owner.activity.allItems.get(1));
            owner.activity.visibleItems.add(owner.activity.allItems.get(2));
        }

        // The adapter is given data only when at least one code is visible, so an empty result
        // leaves it untouched.
        if (owner.activity.visibleItems != null && owner.activity.visibleItems.size() > 0) {
            owner.activity.codeAdapter.setData(owner.activity.visibleItems);
        }
    }
}
