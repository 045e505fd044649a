package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.Bean;
import com.zhpan.bannerview.d_2;
import com.zhpan.bannerview.e_2;

/**
 * Banner adapter for Bean pages on HomeFragment. Each page is bound by BannerViewHolder.
 */
class BeanBannerAdapter extends d_2<com.galroza.tuitui.net.module.Bean, e_2<Bean>> {
    final HomeFragment fragment;

    BeanBannerAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void a(e_2<com.galroza.tuitui.net.module.Bean> holder, com.galroza.tuitui.net.module.Bean data, int position, int pageSize) {
        holder.a(data, position, pageSize);
    }

    @Override
    public e_2<Bean> a(View view, int i) {
        // Each holder keeps a reference to this adapter.
        return new BannerViewHolder(this, view);
    }

    @Override
    public int h(int i) {
        // Every page uses layout_banner_view, whatever the argument.
        return R.layout.layout_banner_view;
    }
}
