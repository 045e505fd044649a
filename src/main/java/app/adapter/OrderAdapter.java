/*
 * Lists Order.DataBean items, each wrapping a product. The product's status string picks the
 * layout. Exactly 进行中 shows the in-progress section: sale counts, a progress bar from sold over
 * total copies, and a percentage label that OrderProgressListener repositions after layout. Any
 * other status shows the finished section: that status text, the counts, and winner details that
 * fastjson parses from the item's JSON user string.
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
import com.galroza.tuitui.net.module.Order;

import app.util.TextUtil;

public final class OrderAdapter extends BaseRecyclerAdapter<Order.DataBean> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public OrderAdapter.OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderAdapter.OrderHolder();
    }

    final class OrderHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_status1)
        TextView tv_status1;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_pro)
        TextView tv_pro;
        @BindView(R.id.tv_status2)
        TextView tv_status2;
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_lucyCode)
        TextView tv_lucyCode;
        @BindView(R.id.ll_ing)
        LinearLayout ll_ing;
        @BindView(R.id.ll_finish)
        LinearLayout ll_finish;
        @BindView(R.id.tv)
        TextView tv;

        OrderHolder() {
            super(R.layout.item_orders);
        }

        @Override
        public void bind(int position) {
            final Order.DataBean item = getItem(position);
            // Every item must carry a product; it is dereferenced here and again for every field
            // below.
            Glide.with(getContext()).load(item.getProduct().getCover()).into(iv_photo);
            tv_title.setText(item.getProduct().getTitle());

            // This is an exact string compare against 进行中. Any other value, including a different
            // spelling, takes the finished branch.
            if (item.getProduct().getStatus().equals("进行中")){
                ll_finish.setVisibility(View.GONE);
                ll_ing.setVisibility(View.VISIBLE);
                tv_status1.setText("进行中");
                tv_count.setText("总份数"+item.getProduct().getCopies_count()
                        +"   已售"+item.getProduct().getSold_count()
                        +"份  已购"+item.getProduct().getBuy_count());

                // The float result is truncated by the cast. One sold of three copies is 33.33 and
                // shows as 33. Zero sold of zero copies is NaN, which the cast turns into 0.
                int percent = (int) (item.getProduct().getSold_count() * 1.0f
                        / (item.getProduct().getCopies_count() * 1.0f) * 100);

                progressBar.setProgress(percent);
                if (percent > 0) {
                    tv_pro.setText(percent + "%");
                } else {
                    // At zero percent the label is left empty rather than showing 0%.
                    tv_pro.setText("");
                }
                // The bar has no width until layout, so a one-shot listener that carries this
                // row's percent sets the label's offset later.
                progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new OrderProgressListener(this,percent));
            }else {
                ll_finish.setVisibility(View.VISIBLE);
                ll_ing.setVisibility(View.GONE);
                // In this branch the status text itself, whatever it is, goes into tv_status2.
                tv_status2.setText(item.getProduct().getStatus());
                // These are the same counts as the in-progress branch; only the spacing before 已购
                // differs.
                tv_count.setText("总份数"+item.getProduct().getCopies_count()
                        +"   已售"+item.getProduct().getSold_count()
                        +"份 已购"+item.getProduct().getBuy_count());

                // If no user object is parsed, tv is hidden and the avatar, ID and lucky code
                // views are cleared of whatever a recycled row last set.
                JSONObject user = JSON.parseObject(item.getUser());
                if (user == null){
                    tv.setVisibility(View.GONE);
                    Glide.with(getContext()).clear(iv_avatar);
                    tv_id.setText("");
                    tv_lucyCode.setText("");
                }else {
                    Glide.with(getContext()).load(user.getString("avatar")).circleCrop().into(iv_avatar);
                    tv_id.setText("ID:" + TextUtil.formatId(user.getString("union_id")));
                    tv.setVisibility(View.VISIBLE);
                    tv_lucyCode.setText("成交幸运码：" + user.getString("lucky_code"));
                }
            }

        }
    }
}
