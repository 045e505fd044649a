/*
 * Demo listener for AddressPickerDialog on DialogActivity: the three chosen names are toasted
 * joined with no separator, and cancelling shows a fixed toast.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.AddressPickerDialog;

class ThreeFieldPickListener implements AddressPickerDialog.OnPickListener {
    final DialogActivity activity;

    ThreeFieldPickListener(DialogActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(BaseDialog dialog, String firstName, String secondName, String thirdName) {
        activity.toast(firstName + secondName + thirdName);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
