/*
 * Handles taps on bank card list rows in one of two modes chosen by the activity's cardType. It
 * either acts as a picker that returns the tapped card to the caller, or asks whether to unbind
 * the card and hands the row position to UnbindConfirmListener.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.R;
import com.galroza.tuitui.net.module.BankCard;
import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class BankCardItemClickListener implements BaseAdapter.OnItemClickListener {
    final BankCardListActivity activity;

    BankCardItemClickListener(BankCardListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // isNotEmpty guards against a null cardType before equals is called, and only the exact
        // value "success" selects picker mode.
        if (StringUtils.isNotEmpty(activity.cardType) && activity.cardType.equals("success")) {
            BankCard bankCard = activity.adapter.getItem(position);

            // The intent only carries the result: setResult delivers it, with result code 2, to
            // whichever activity started this one for a result, and the named class is not
            // launched here.
            Intent intent = new Intent(activity, WithdrawActivity.class);
            intent.putExtra("bank", bankCard.getBank());
            intent.putExtra("card_no", bankCard.getCard_no());
            intent.putExtra("id", bankCard.getId());
            activity.setResult(2, intent);
            activity.finish();

        } else {
            new ConfirmDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("是否解除绑定")
                    // 确定按钮文本
                    .setConfirm(activity.getString(R.string.common_confirm))
                    .setCancel(activity.getString(R.string.common_cancel))
                    .setAutoDismiss(false)
                    .setListener(new UnbindConfirmListener(this, position))
                    .show();
        }

    }
}
