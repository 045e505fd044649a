package app.task.ui;

import android.view.View;

import com.galroza.tuitui.R;
import com.zhpan.bannerview.d_2;
import com.zhpan.bannerview.e_2;

/**
 * Text banner adapter for ProcessTaskFragment. Each page shows one string.
 */
class TextBannerAdapter extends d_2<String, e_2<String>> {
    final ProcessTaskFragment fragment;

    TextBannerAdapter(ProcessTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void a(e_2<String> holder, String data, int position, int pageSize) {
        holder.a(data, position, pageSize);
    }

    @Override
    public e_2<String> a(View view, int i) {
        // TextBannerHolder casts its view to TextView, so the holder layout must provide one.
        return new TextBannerHolder(this, view);
    }

    @Override
    public int h(int i) {
        // The same layout is used for every position.
        return R.layout.layout_banner_textview;
    }
}
