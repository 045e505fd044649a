/*
 * Lists Products.DataBean entries in one of two layouts, chosen per item. When the item carries a
 * product string, fastjson parses it as JSON. The finished section then shows the cover, title and
 * copy count, plus the winner's avatar, formatted ID and lucky code from a second JSON user
 * string. Otherwise the in-progress section shows fields read directly from the item and a
 * progress bar driven by its rate string. OneBuyProgressListener then moves the percentage label
 * to the end of the fill after layout.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Products;

import app.util.TextUtil;

public final class OneBuyAdapter extends BaseRecyclerAdapter<Products.DataBean> {

    public OneBuyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public OneBuyAdapter.OneBuyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OneBuyAdapter.OneBuyHolder();
    }

    final class OneBuyHolder extends BaseViewHolder {

        /**
         * Kept for OneBuyProgressListener, which reads the adapter's context through this field to
         * convert dp to pixels.
         */
        final OneBuyAdapter adapter = OneBuyAdapter.this;

        @BindView(R.id.ll_finish)
        LinearLayout ll_finish;
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_lucyCode)
        TextView tv_lucyCode;
        @BindView(R.id.iv)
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
        @BindView(R.id.ll)
        LinearLayout ll;

        OneBuyHolder() {
            super(R.layout.item_onebuy);
        }

        @Override
        public void bind(int position) {
            final Products.DataBean item = getItem(position);
            // Whether the product string is present is the only thing that picks the layout. Both
            // containers are set on every bind, so a recycled row never shows both sections.
            if (item.getProduct() != null){
                ll_finish.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                JSONObject product = JSON.parseObject(item.getProduct());
                Glide.with(getContext()).load(product.getString("cover")).into(iv);
                tv_title.setText(product.getString("title"));
                tv_count.setText("共" +product.getString("copies_count") + "份");
                // With no user string, the avatar, ID and lucky code views are cleared of whatever
                // they showed before.
                if (item.getUser() != null){
                    JSONObject user = JSON.parseObject(item.getUser());
                    Glide.with(getContext()).load(user.getString("avatar")).circleCrop().into(iv_avatar);
                    tv_id.setText("ID:" + TextUtil.formatId(user.getString("union_id")));
                    tv_lucyCode.setText("成交幸运码：" + user.getString("lucky_code"));
                } else {
                    Glide.with(getContext()).clear(iv_avatar);
                    tv_id.setText("");
                    tv_lucyCode.setText("");
                }
            }else {
                // Any exception is swallowed, e.g. a null rate or one that Float.parseFloat
                // rejects. Views set before the failure keep their new values; the progress is
                // cleared of a recycled row's.
                try {
                    ll_finish.setVisibility(View.GONE);
                    ll.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(item.getCover()).into(iv);
                    tv_title.setText(item.getTitle());
                    tv_price.setText(item.getGold_price() + "水晶去抢");
                    tv_count.setText("共"+item.getCopies_count()+"份   已售"+item.getSold_count()+"份");

                    // The rate is rounded to the nearest whole percent, so "66.6" gives 67 and
                    // "0.4" gives 0.
                    int percent = Math.round(Float.parseFloat(item.getRate()));

                    progressBar.setProgress(percent);
                    // At zero percent the label holds blank spaces rather than 0%.
                    if (percent > 0) {
                        tv_pro.setText(percent + "%");
                    } else {
                        tv_pro.setText("  ");
                    }
                    // Placing the label needs the bar's measured width, which exists only after
                    // layout, so the offset is worked out in a one-shot global layout listener.
                    // Each bind registers a fresh listener that carries this row's percent.
                    progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new OneBuyProgressListener(this,percent));
                }catch (Exception e){
                    progressBar.setProgress(0);
                    tv_pro.setText("  ");
                }
            }
        }
    }
}
