/*
 * Moves a OneBuyHolder's percentage label to match its progress bar once the bar has been laid
 * out.
 */
package app.adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.util.DisplayUtil;

final class OneBuyProgressListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OneBuyAdapter.OneBuyHolder holder;
    final int percent;

    OneBuyProgressListener(OneBuyAdapter.OneBuyHolder holder, int percent) {
        this.holder = holder;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes do not move the label again.
        holder.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 将百分比文字移到进度条已完成部分的末端，并留出 5dp 间距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_pro.getLayoutParams();
        // This uses integer math. A 600px bar at 25% with a 60px label at density 3 gives 150 - 60
        // - 15 = 75px. At 5% the result, 30 - 60 - 15, is negative, so the label starts at the end
        // of the fill, 30px.
        params.leftMargin = holder.progressBar.getWidth() * percent / 100 - holder.tv_pro.getWidth() - DisplayUtil.dp2px(holder.adapter.getContext(),5.0F);
        if (params.leftMargin < 0) {
            params.leftMargin = holder.progressBar.getWidth() * percent / 100;
        }
        holder.tv_pro.setLayoutParams(params);
    }
}
