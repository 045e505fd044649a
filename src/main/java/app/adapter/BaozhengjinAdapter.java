/*
 * Lists BaozhengjinDes entries; each row in item_baozhengjin_list shows an amount and a date.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.BaozhengjinDes;

public final class BaozhengjinAdapter extends BaseRecyclerAdapter<BaozhengjinDes.DataBean> {
    public BaozhengjinAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaozhengjinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaozhengjinHolder();
    }


    /**
     * Built with item_baozhengjin_list; tv_amount and tv_time are bound to that layout's ids.
     */
    final class BaozhengjinHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        BaozhengjinHolder() {
            super(R.layout.item_baozhengjin_list);
        }

        @Override
        public void bind(int position) {
            BaozhengjinDes.DataBean bean = getItem(position);
            // A minus sign is put in front of the raw amount, so every entry reads as a deduction:
            // an amount of 50 shows as -50. The concatenation also turns a numeric amount into
            // text.
            tv_amount.setText("-" + bean.getAmount());
            tv_time.setText(bean.getDate());
        }
    }
}
