/*
 * Receives the answer from the delete-address confirm dialog: confirming asks AddressActivity to
 * delete the address at the captured list position, and cancel does nothing.
 */
package com.galroza.tuitui.ui.activity;

import com.galroza.tuitui.ui.dialog.ConfirmDialog;

class AddressDeleteDialogListener implements ConfirmDialog.ConfirmListener {
    final AddressDeleteClickListener owner;
    final int position;

    AddressDeleteDialogListener(AddressDeleteClickListener addressDeleteClickListener, int position) {
        this.owner = addressDeleteClickListener;
        this.position = position;
    }

    @Override
    public void onConfirm(com.hjq.base.BaseDialog dialog) {
        AddressActivity addressActivity = this.owner.activity;
        // The id is read from the adapter when the user confirms, not when the dialog opened, so
        // the position must still point at the same row.
        addressActivity.deleteAddress(addressActivity.adapter.getItem(this.position).getId(), this.position);
    }

    @Override
    public void onCancel(com.hjq.base.BaseDialog dialog) {}
}
