/*
 * Lists bank cards: each row inflates item_banklist and shows the bank, the status text and the
 * card number from the BankCard at its position.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.BankCard;

public final class BankCardAdapter extends BaseRecyclerAdapter<BankCard> {
    public BankCardAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public BankCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankCardHolder();
    }


    final class BankCardHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView  tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;

        /**
         * The field name differs from the view id tv_bankcard_no; ButterKnife binds by the id in
         * the annotation, not by the field name.
         */
        @BindView(R.id.tv_bankcard_no)
        TextView tv_bankcard;

        BankCardHolder() {
            super(R.layout.item_banklist);
        }

        /**
         * All three text views are set on every bind, so a recycled holder never shows values from
         * the card it displayed before.
         */
        @Override
        public void bind(int position) {
            BankCard bean = getItem(position);
            tv_name.setText(bean.getBank());
            tv_status.setText(bean.getStatus());
            tv_bankcard.setText(bean.getCard_no());
        }
    }
}
