/*
 * Shows a list of delivery addresses. The adapter creates one AddressHolder per row, and each
 * holder fills in the name, phone, joined address and default badge from the Address.DataBean it
 * gets with getItem.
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
import com.galroza.tuitui.net.module.Address;

public final class AddressAdapter extends BaseRecyclerAdapter<Address.DataBean> {


    public AddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder();
    }

    final class AddressHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_phone)
        TextView tv_phone;

        AddressHolder() {
            super(R.layout.item_address);
        }

        @Override
        public void bind(int position) {
            Address.DataBean dataBean = getItem(position);
            tv_name.setText(dataBean.getReceiver_name());
            // Province, city, district and detail are joined with no separator, so they appear as
            // one run of text.
            tv_address.setText(dataBean.getProvince()+dataBean.getCity()+dataBean.getDistrict()+dataBean.getDetail());
            if (dataBean.isIs_default()) {
                tv_status.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set in both branches, so a reused holder never keeps the previous
                // row's badge; INVISIBLE keeps the badge's space, so the row does not shift.
                tv_status.setVisibility(View.INVISIBLE);
            }
            tv_phone.setText(dataBean.getReceiver_mobile());
        }
    }
}
