/*
 * After the first layout of an OrderHolder's progress bar, moves its percentage label and then
 * unregisters itself, so the move runs once for each registration.
 */
package app.adapter;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class OrderProgressListener  implements ViewTreeObserver.OnGlobalLayoutListener {

    final OrderAdapter.OrderHolder holder;
    final int percent;

    OrderProgressListener(OrderAdapter.OrderHolder holder, int percent) {
        this.holder = holder;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        holder.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 将百分比文字移到进度条已完成部分的末端
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_pro.getLayoutParams();
        // There is no dp gap here. A 500px bar at 40% with a 50px label gives 200 - 50 = 150. The
        // cast requires tv_pro's parent to be a RelativeLayout.
        params.leftMargin = holder.progressBar.getWidth() * percent / 100 - holder.tv_pro.getWidth();
        if (params.leftMargin < 0) {
            params.leftMargin = holder.progressBar.getWidth() * percent / 100;
        }
        holder.tv_pro.setLayoutParams(params);
    }
}
