package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.AddressPickerDialog;

/**
 * Shows the region joined with no separator and stores each part separately in province, city and
 * district.
 */
class RegionSelectListener implements AddressPickerDialog.OnPickListener {
    final EditAddressActivity activity;

    RegionSelectListener(EditAddressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(BaseDialog dialog, String firstName, String secondName, String thirdName) {
        activity.tv_address.setText(firstName + secondName + thirdName);
        activity.province=firstName;
        activity.city=secondName;
        activity.district=thirdName;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
