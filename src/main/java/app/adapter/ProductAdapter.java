/*
 * Lists Products.DataBean items in item_more_goods rows. bind shows the cover, title, price and
 * sale counts and sets a progress bar from sold over total copies. It then registers a
 * ProductProgressListener that moves the percentage label once the bar has a width. Here the
 * percent comes from the counts, not from a rate string.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Products;

public final class ProductAdapter extends BaseRecyclerAdapter<Products.DataBean> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ProductAdapter.ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductAdapter.ProductHolder();
    }

    final class ProductHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_pro)
        TextView tv_pro;

        ProductHolder() {
            super(R.layout.item_more_goods);
        }

        @Override
        public void bind(int position) {
            final Products.DataBean item = getItem(position);
            Glide.with(getContext()).load(item.getCover()).into(iv);
            tv_title.setText(item.getTitle());
            tv_price.setText(item.getGold_price() + "水晶去抢");
            tv_count.setText("共"+item.getCopies_count()+"份   已售"+item.getSold_count()+"份");

            // The percent is truncated, not rounded: 7 sold of 9 is 77.7 and shows as 77. Zero
            // sold of zero copies gives NaN, which the cast makes 0.
            int percent = (int) (item.getSold_count() * 1.0f/ (item.getCopies_count() * 1.0f) * 100);

            progressBar.setProgress(percent);
            if (percent > 0) {
                tv_pro.setText(percent + "%");
            } else {
                tv_pro.setText("");
            }
            // A new listener is added on every bind, and each one removes itself after a single
            // layout pass.
            progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProductProgressListener(this, percent));
        }
    }
}
