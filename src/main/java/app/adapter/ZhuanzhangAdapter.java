/*
 * Lists ZhuanzhangRecord entries in the item_capital_detail layout, showing the remark, amount,
 * creation time and remaining balance of each.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.ZhuanzhangRecord;

public final class ZhuanzhangAdapter extends BaseRecyclerAdapter<ZhuanzhangRecord.DataBean> {
    public ZhuanzhangAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public ZhuanzhangHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhuanzhangHolder();
    }


    /**
     * Binds four text views from item_capital_detail by id.
     */
    final class ZhuanzhangHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_type)
        TextView  tv_type;
        ZhuanzhangHolder() {
            super(R.layout.item_capital_detail);
        }
        @Override
        public void bind(int position) {
            ZhuanzhangRecord.DataBean bean =getItem(position);
            // tv_type shows the record's remark, not a type field.
            tv_type.setText(bean.getRemark());
            tv_money.setText(bean.getAmount());
            tv_time.setText(bean.getCreated_at());
            // The balance gets a label in front and a unit after it: an overage of 120 reads
            // 余额：120水晶.
            tv_msg.setText("余额："+bean.getOverage()+"水晶");
        }
    }
}
