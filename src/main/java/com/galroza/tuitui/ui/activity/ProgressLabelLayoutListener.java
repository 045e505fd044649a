/*
 * Runs once after the bar's next layout and sets tv_pro's left margin from the bar's measured
 * width and the stored percent.
 */
package com.galroza.tuitui.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

// Places the percentage label at the end of the filled part of the progress bar
class ProgressLabelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GoodsDetailRunnable owner;
    final int percent;

    ProgressLabelLayoutListener(GoodsDetailRunnable owner, int percent) {
        this.owner = owner;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes don't move the label again.
        this.owner.owner.activity.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.owner.owner.activity.tv_pro.getLayoutParams();
        // Right-aligns the label to the fill edge; for example, a 600px bar at 30% with a 90px
        // label gives 180 - 90 = 90.
        layoutParams.leftMargin = this.owner.owner.activity.progressBar.getWidth() * this.percent / 100 - this.owner.owner.activity.tv_pro.getWidth();
        if (layoutParams.leftMargin < 0) {
            // A label wider than the fill starts at the fill edge instead; for example, 5% of 600
            // with a 90px label gives -60, so the margin becomes 30.
            layoutParams.leftMargin = this.owner.owner.activity.progressBar.getWidth() * this.percent / 100;
        }

        this.owner.owner.activity.tv_pro.setLayoutParams(layoutParams);
    }
}
