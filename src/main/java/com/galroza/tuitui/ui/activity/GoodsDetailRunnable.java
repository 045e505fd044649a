/*
 * Renders a product detail response into GoodsDetailActivity on the UI thread. Gson parses the
 * JSON into ProductsDetail, and its data becomes activity.product, which feeds the banner, text
 * fields, attribute rows, sale progress and HTML description. The loading dialog is hidden at the
 * end. When the percent sold is above zero, ProgressLabelLayoutListener is attached to position
 * the percent label after layout.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.widget.TextView;

import app.util.DisplayUtil;

import com.google.gson.Gson;
import com.galroza.tuitui.net.module.ProductsDetail;

class GoodsDetailRunnable implements Runnable {
    final GoodsDetailCallback owner;
    final String json;

    GoodsDetailRunnable(GoodsDetailCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        this.owner.activity.product = (new Gson()).fromJson(this.json, ProductsDetail.class).getData();
        this.owner.activity.bannerViewPager.refreshData(this.owner.activity.product.getImages());
        this.owner.activity.tv_title.setText(this.owner.activity.product.getTitle());
        this.owner.activity.tv_price.setText("市场零售价：" + this.owner.activity.product.getSale_price());
        this.owner.activity.tv_sell.setText(this.owner.activity.product.getSold_count() + "");
        this.owner.activity.tv_count.setText("/" + this.owner.activity.product.getCopies_count());
        // Sold out means exact equality of sold and copies; in that case tv_buy is disabled and
        // relabelled, and nothing here enables it again.
        if (this.owner.activity.product.getSold_count() == this.owner.activity.product.getCopies_count()) {
            this.owner.activity.tv_buy.setEnabled(false);
            this.owner.activity.tv_buy.setText("已售罄");
        }

        this.owner.activity.tv_guige.setText(this.owner.activity.product.getSku());
        TextView view;
        // Attributes may be null. Each attribute adds a "key   value" TextView to ll with 5dp
        // bottom padding, in place of the previous load's rows.
        this.owner.activity.ll.removeAllViews();
        if (this.owner.activity.product.getAttrs() != null) {
            for(int i = 0; i < this.owner.activity.product.getAttrs().size(); ++i) {
                view = new TextView(this.owner.activity);
                view.setText(this.owner.activity.product.getAttrs().get(i).getKey() + "   " + this.owner.activity.product.getAttrs().get(i).getValue());
                view.setTextColor(Color.parseColor("#636262"));
                view.setTextSize(14.0F);
                view.setPadding(0, 0, 0, DisplayUtil.dpToPx(this.owner.activity, 5.0F));
                this.owner.activity.ll.addView(view);
            }
        }

        this.owner.activity.tv_status.setText(this.owner.activity.product.getStatus());
        // Float ratio scaled by 100, then truncated; for example, 37 sold of 120 gives 30.83,
        // which becomes 30.
        int progress = (int)(this.owner.activity.product.getSold_count() * 1.0F / (this.owner.activity.product.getCopies_count() * 1.0F) * 100.0F);
        this.owner.activity.progressBar.setProgress(progress);
        // At 0% the label text is left unset and no layout listener is added.
        if (progress > 0) {
            this.owner.activity.tv_pro.setText(progress + "%");
            // The label's position depends on the bar's width, which is known only after layout,
            // so placement waits for onGlobalLayout.
            this.owner.activity.progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLabelLayoutListener(this, progress));
        }

        String description = this.owner.activity.product.getDescription();
        // Wraps the description with a device-width viewport and CSS that stretches images and
        // tables to full width.
        String html = "<html><head><meta charset=\"utf-8\"><meta id=\"viewport\" name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=false\" />" + "<style>img{width:100%;}</style>" + "<style>img{height:auto;}</style>" + "<style>table{width:100%;}</style>" + description + "</html>";
        this.owner.activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // Hidden last, after every view has been filled.
        this.owner.activity.hideDialog();
    }
}
