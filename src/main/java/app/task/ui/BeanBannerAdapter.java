/*
 * Supplies banner pages for Bean items. Every page inflates layout_banner_view and gets a
 * BannerViewHolder, and all binding is handed straight to that holder.
 */
package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.Bean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

class BeanBannerAdapter extends BaseBannerAdapter<com.galroza.tuitui.net.module.Bean, BaseViewHolder<Bean>> {
    final HomeFragment fragment;

    BeanBannerAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onBind(BaseViewHolder<com.galroza.tuitui.net.module.Bean> holder, com.galroza.tuitui.net.module.Bean data, int position, int pageSize) {
        // Passes the item, its position and the page count to the holder unchanged.
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BaseViewHolder<Bean> createViewHolder(View view, int viewType) {
        // viewType is ignored because there is one layout; the holder is given this adapter as its
        // owner.
        return new BannerViewHolder(this, view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_banner_view;
    }
}
