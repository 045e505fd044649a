/*
 * Applies a poster API response to the activity reached through PosterCallback. It parses
 * data.posters into a list of image URLs, shows the first one in iv_poster, and fills the
 * ViewPager with all of them. It then positions and loads the QR code image. The loading dialog is
 * hidden last, whatever the list holds.
 */
package com.galroza.tuitui.ui.activity;

import android.widget.FrameLayout;

import app.adapter.PosterPagerAdapter;
import app.util.DisplayUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.widget.PageTransformer;

class PosterLoadRunnable implements Runnable {
    final PosterCallback holder;
    final String responseBody;

    PosterLoadRunnable(PosterCallback holder, String responseBody) {
        this.holder = holder;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        JSONObject jsonObject = JSON.parseObject(responseBody).getJSONObject("data");
        // posterUrls on the activity is replaced by the parsed list, not appended to.
        holder.activity.posterUrls = JSON.parseObject(jsonObject.getString("posters"), new StringListTypeReference(this));
        // With no posters, the pager and QR code are left untouched, but hideDialog() below still runs.
        if (holder.activity.posterUrls.size() > 0) {
            Glide.with(holder.activity).load(holder.activity.posterUrls.get(0)).into(holder.activity.iv_poster);
            holder.activity.posterUrl = jsonObject.getString("qrcode");
            holder.activity.viewPager.setAdapter(new PosterPagerAdapter(holder.activity, holder.activity.posterUrls, holder.activity.viewPager));
            // The offscreen limit equals the poster count, so no page is torn down while swiping.
            holder.activity.viewPager.setOffscreenPageLimit(holder.activity.posterUrls.size());
            holder.activity.viewPager.setPageMargin(25);
            holder.activity.viewPager.setPageTransformer(true, new PageTransformer());

            // 二维码距海报底部的距离按海报高度的比例计算
            int margin = (int) (DisplayUtil.pxToDp(holder.activity, holder.activity.iv_poster.getMeasuredHeight()) * 0.19396552f);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.activity.iv_qrcode.getLayoutParams();
            params.bottomMargin = DisplayUtil.dpToPx(holder.activity, margin);
            holder.activity.iv_qrcode.setLayoutParams(params);
            // The same "qrcode" value is stored in posterUrl above and loaded into iv_qrcode here.
            Glide.with(holder.activity).load(jsonObject.getString("qrcode")).into(holder.activity.iv_qrcode);
        }
        holder.activity.hideDialog();
    }
}
