/*
 * Places the progress label next to the filled end of the progress bar once layout gives both
 * views real widths. current is treated as a percentage of the bar width.
 */
package com.galroza.tuitui.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

//处理进度条旁边的label
class ProgressLabelListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProductDetailFillTask task;
    final int current;
    ProgressLabelListener(ProductDetailFillTask task, int current) {
        this.task = task;
        this.current = current;
    }
    @Override
    public void onGlobalLayout() {
        // The listener removes itself on first call, so the label is positioned only once and
        // later layouts do not move it.
        task.owner.activity.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) task.owner.activity.tv_pro.getLayoutParams();
        // The label's right edge is aligned to the fill point. For example, bar 400 px, current 50
        // and label 60 px give 200-60=140. For current 10, 40-60=-20 is negative, so the margin
        // falls back to 40.
        params.leftMargin =task.owner.activity.progressBar.getWidth() * current / 100 - task.owner.activity.tv_pro.getWidth();
        if (params.leftMargin < 0) params.leftMargin =task.owner.activity.progressBar.getWidth() * current / 100;
        task.owner.activity.tv_pro.setLayoutParams(params);
    }
}
