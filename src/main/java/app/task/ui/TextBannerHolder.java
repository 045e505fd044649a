/*
 * View holder that shows one banner string as the text of its root view.
 */
package app.task.ui;

import android.view.View;
import android.widget.TextView;

import com.zhpan.bannerview.BaseViewHolder;

class TextBannerHolder extends BaseViewHolder<String> {
    final TextBannerAdapter owner;

    TextBannerHolder(TextBannerAdapter owner, View view) {
        super(view);
        this.owner = owner;
    }

    /**
     * itemView is cast to TextView, so a layout with any other root throws ClassCastException.
     */
    @Override
    public void bindData(String data, int position, int pageSize) {
        ((TextView) itemView).setText(data);

    }
}
