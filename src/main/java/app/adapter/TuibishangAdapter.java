/*
 * Lists Tuibishang entries: each row shows a circular avatar, the name, the union id, buy and sell
 * prices, a wx account and a QQ number. Fixed placeholder text is used where either contact is
 * null.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Tuibishang;

public final class TuibishangAdapter extends BaseRecyclerAdapter<Tuibishang.DataBean> {
    public TuibishangAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TuibishangHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TuibishangHolder();
    }


    final class TuibishangHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.tv_in_price)
        TextView tv_inprice;

        @BindView(R.id.tv_out_price)
        TextView tv_outprice;
        @BindView(R.id.tv_wx)
        TextView tv_wx;

        @BindView(R.id.tv_qq)
        TextView tv_qq;

        TuibishangHolder() {
            super(R.layout.item_tuibishang);
        }
        @Override
        public void bind(int position) {
            Tuibishang.DataBean data =getItem(position);

            Glide.with(getContext()).load(data.getAvatar())
                    .circleCrop()
                    .into(iv_photo);
            tv_name.setText(data.getName());
            tv_id.setText("推推ID："+data.getUnion_id());
            // Both prices are shown per single unit: a buy_price of 2 renders as "1水晶/2元", and
            // sold_price is shown the same way.
            tv_inprice.setText("1水晶/"+data.getBuy_price()+"元");
            tv_outprice.setText("1水晶/"+data.getSold_price()+"元");
            // Only null is checked, so an empty account string passes and shows as blank.
            if (data.getWx_account()!=null){
                tv_wx.setText(data.getWx_account());
            }else {
                tv_wx.setText("暂无");
            }
            if (data.getBound_qq()!=null){
                // The QQ number gets a label in front; null falls back to the label followed by
                // the placeholder.
                tv_qq.setText("QQ:"+data.getBound_qq());
            }else {
                tv_qq.setText("QQ：暂无");
            }



        }
    }
}
