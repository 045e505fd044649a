/*
 * Binds one banner page. The holder's root view is cast straight to ImageView and Glide loads the
 * Bean's image into it, so the page layout must be a bare ImageView.
 */
package app.task.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.net.module.Bean;
import com.zhpan.bannerview.BaseViewHolder;

class BannerViewHolder extends BaseViewHolder<Bean> {

    final BeanBannerAdapter adapter;

    BannerViewHolder(BeanBannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bindData(Bean data, int position, int pageSize) {
        Glide.with(itemView).load(data.getImage()).into((ImageView) itemView);
    }
}
