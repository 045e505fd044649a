/*
 * Banner adapter for plain strings on ProcessTaskFragment. Pages inflate layout_banner_textview
 * and are bound by TextBannerHolder, which puts each string into a TextView.
 */
package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

class TextBannerAdapter extends BaseBannerAdapter<String, BaseViewHolder<String>> {
    final ProcessTaskFragment fragment;

    TextBannerAdapter(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onBind(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // Leaves binding to the holder.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder<String> createViewHolder(View view, int viewType) {
        // There is a single view type, so viewType is ignored.
        return new TextBannerHolder(this, view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The root of this layout must be a TextView, because TextBannerHolder casts itemView to
        // one.
        return R.layout.layout_banner_textview;
    }
}
