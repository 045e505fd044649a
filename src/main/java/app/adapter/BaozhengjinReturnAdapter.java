/*
 * Lists BaozhengjinReturn records; each row in item_baozhengjin_return_list shows the amount,
 * creation time and status.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.BaozhengjinReturn;

public final class BaozhengjinReturnAdapter extends BaseRecyclerAdapter<BaozhengjinReturn> {
    public BaozhengjinReturnAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaozhengjinReturnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaozhengjinReturnHolder();
    }


    final class BaozhengjinReturnHolder extends BaseViewHolder {
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_status)
        TextView tv_status;

        BaozhengjinReturnHolder() {
            super(R.layout.item_baozhengjin_return_list);
        }

        @Override
        public void bind(int position) {
            BaozhengjinReturn bean = getItem(position);
            // A null item skips all three setText calls, so the row keeps whatever its views last
            // held, or the layout's own text on a new holder.
            if (bean != null) {
                // Amount, time and status are shown exactly as the bean returns them, with no
                // prefix, unlike the minus sign BaozhengjinAdapter adds.
                tv_amount.setText(bean.getAmount());
                tv_time.setText(bean.getCreated_at());
                tv_status.setText(bean.getStatus());
            }
        }
    }
}
