/*
 * Lists withdrawal records; each row shows the amount, the apply time, the fee, the amount
 * actually received and the status, plus a remark line only when the record has one.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.Withdraw;

public final class WithdrawAdapter extends BaseRecyclerAdapter<Withdraw.DataBean> {
    public WithdrawAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public WithdrawHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawHolder();
    }


    final class WithdrawHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_real)
        TextView tv_real;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_fee)
        TextView tv_fee;

        @BindView(R.id.tv_remark)
        TextView tv_remark;


        WithdrawHolder() {
            super(R.layout.item_withdraw);
        }
        @Override
        public void bind(int position) {
            Withdraw.DataBean data=getItem(position);

            // Amount and time are shown as the bean gives them; the fee and the received amount
            // get fixed labels in front.
            tv_money.setText(data.getAmount());
            tv_time.setText(data.getApply_at());
            tv_fee.setText("手续费："+data.getHanding_fee());

            tv_real.setText("实际到账："+data.getActually());
            tv_status.setText(data.getStatus());
            // Visibility is set in both branches, so a reused holder hides a remark left from an
            // earlier row; GONE collapses the line so the row gets shorter.
            if (data.getRemark()==null){
                tv_remark.setVisibility(View.GONE);
            }else {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText("备注："+data.getRemark());
            }

        }
    }
}
