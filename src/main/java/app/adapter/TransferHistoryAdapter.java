/*
 * Lists accounts from TransferHistory, each row with a circular avatar, a name and a verification
 * label. The label's text, colour and leading icon depend on is_verified; rows inflate
 * item_choose_account.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.tuitui.net.module.TransferHistory;

public final class TransferHistoryAdapter extends BaseRecyclerAdapter<TransferHistory.DataBean> {
    public TransferHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TransferHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransferHistoryHolder();
    }


    final class TransferHistoryHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        ImageView iv_photo;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_status)
        TextView tv_status;

        TransferHistoryHolder() {
            super(R.layout.item_choose_account);
        }

        @Override
        public void bind(int position) {
            TransferHistory.DataBean data = getItem(position);

            Glide.with(getContext()).load(data.getAvatar())
                    .circleCrop()
                    .into(iv_photo);
            tv_name.setText(data.getName());
            // Only the exact string "false" picks the unverified style; any other value, such as
            // "true" or "FALSE", goes to the verified branch. getIs_verified() must not return
            // null here.
            if (data.getIs_verified().equals("false")){
                tv_status.setText("未实名认证");
                tv_status.setTextColor(Color.parseColor("#C2C6CA"));
                Drawable draw_sign = getDrawable(R.mipmap.icon_unrz);
                // Puts the icon at the start of the text. Passing null for the other three sides
                // removes any drawable there, and the intrinsic-bounds variant sizes the icon from
                // the drawable itself.
                tv_status.setCompoundDrawablesWithIntrinsicBounds(draw_sign, null, null, null);
            }else {
                tv_status.setText("已实名认证");
                tv_status.setTextColor(Color.parseColor("#E50150"));
                Drawable draw_sign = getDrawable(R.mipmap.icon_yrz);
                tv_status.setCompoundDrawablesWithIntrinsicBounds(draw_sign, null, null, null);

            }
        }
    }
}
