package app.task.ui;

import android.view.View;
import android.widget.TextView;

import com.zhpan.bannerview.e_2;

class TextBannerHolder extends e_2<String> {
    final TextBannerAdapter owner;

    TextBannerHolder(TextBannerAdapter owner, View view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void a(String data, int position, int pageSize) {
        ((TextView) itemView).setText(data);

    }
}
