/*
 * Shows ZhuanzhangRecord.DataBean entries, one row each, on top of BaseRecyclerAdapter.
 * onCreateViewHolder makes a CapitalDetailHolder that inflates item_capital_detail, and its bind
 * copies the entry at the given position into four text views.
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

/**
 * 流水适配器
 */
public final class CapitalDetailAdapter extends BaseRecyclerAdapter<ZhuanzhangRecord.DataBean> {

    public CapitalDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CapitalDetailAdapter.CapitalDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CapitalDetailAdapter.CapitalDetailHolder();
    }

    /**
     * One holder is rebound to many positions as rows scroll, so bind sets all four views every
     * time and leaves nothing from an earlier entry.
     */
    final class CapitalDetailHolder extends BaseViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_money)
        TextView tv_money;

        CapitalDetailHolder() {
            super(R.layout.item_capital_detail);
        }

        @Override
        public void bind(int position) {
            final ZhuanzhangRecord.DataBean item = getItem(position);
            tv_type.setText(item.getType());
            tv_money.setText(item.getAmount());
            tv_time.setText(item.getCreate_at());
            // The balance gets a fixed label and unit, so an overage of 120 reads 余额：120水晶.
            tv_msg.setText("余额：" + item.getOverage() + "水晶");
        }
    }
}
