/*
 * Opens the address editor for a tapped row in AddressActivity's list. It copies each field of
 * that row's Address.DataBean into the Intent that starts EditAddressActivity, one named extra per
 * field.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.galroza.tuitui.net.module.Address;

class AddressItemClickListener implements BaseAdapter.OnChildClickListener {
    /**
     * The owning activity, used both to reach its adapter and as the Context for starting the
     * editor.
     */
    final AddressActivity activity;

    AddressItemClickListener(AddressActivity addressActivity) {
        this.activity = addressActivity;
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View view, int position) {
        // The adapter holds only Address.DataBean rows, so getItem returns the tapped row's
        // address.
        Address.DataBean dataBean = activity.adapter.getItem(position);
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // Whatever reads this Intent has to use these exact keys; note the district travels under
        // "area" and the default flag under "isdefault".
        intent.putExtra("id", dataBean.getId());
        intent.putExtra("name", dataBean.getReceiver_name());
        intent.putExtra("phone", dataBean.getReceiver_mobile());
        intent.putExtra("province", dataBean.getProvince());
        intent.putExtra("city", dataBean.getCity());
        intent.putExtra("area", dataBean.getDistrict());
        intent.putExtra("detail", dataBean.getDetail());
        intent.putExtra("type", dataBean.getType());
        intent.putExtra("isdefault", dataBean.isIs_default());
        activity.startActivity(intent);
    }
}
