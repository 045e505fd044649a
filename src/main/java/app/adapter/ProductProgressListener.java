/*
 * Runs once after a ProductHolder's progress bar is laid out. It places the percentage label so
 * its right edge meets the end of the fill, then stops listening.
 */
package app.adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class ProductProgressListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ProductAdapter.ProductHolder holder;
    final int percent;

    ProductProgressListener(ProductAdapter.ProductHolder holder, int percent) {
        this.holder = holder;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        holder.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 将百分比文字移到进度条已完成部分的末端
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_pro.getLayoutParams();
        params.leftMargin = holder.progressBar.getWidth() * percent / 100 - holder.tv_pro.getWidth();
        // This branch handles a label wider than the fill. At 10% of a 400px bar with a 60px
        // label, 40 - 60 is negative, so the label starts at 40px instead.
        if (params.leftMargin < 0) {
            params.leftMargin = holder.progressBar.getWidth() * percent / 100;
        }
        holder.tv_pro.setLayoutParams(params);
    }
}
