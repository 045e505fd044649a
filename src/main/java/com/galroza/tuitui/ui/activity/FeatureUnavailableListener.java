/*
 * Menu selection listener for WithdrawActivity. Only the item at position 1 reacts, with a toast
 * saying the feature is not open yet; every other position and cancelling do nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.ui.dialog.MenuDialog;

class FeatureUnavailableListener implements MenuDialog.SelectListener<String> {
    final WithdrawActivity withdrawActivity;
    FeatureUnavailableListener(WithdrawActivity withdrawActivity) {
        this.withdrawActivity = withdrawActivity;
    }

    @Override
    public void onSelected(BaseDialog dialog, int position, String item) {
        switch (position) {
            case 1:
                withdrawActivity.toast("该功能暂未开通");
                break;
        }
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
