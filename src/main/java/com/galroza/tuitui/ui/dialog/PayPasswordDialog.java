/*
 * Shows what is being paid, the amount and an optional fee in the UIDialog frame, together with a
 * password EditText. Confirm hands the typed password as a String to the listener, and cancel
 * calls onCancel.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Payment password dialog: what is paid (subtitle), the amount, an optional fee and the password.
 */
public final class PayPasswordDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final TextView subTitleView, moneyView, feeView;
        private final EditText passwordView;
        private InputListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_pay_password);
            subTitleView = findViewById(R.id.tv_pay_subtitle);
            moneyView = findViewById(R.id.tv_pay_money);
            feeView = findViewById(R.id.tv_pay_fee);
            passwordView = findViewById(R.id.et_pay_password);
        }

        public Builder setSubTitle(CharSequence text) {
            // Goes through the frame's setText, so null or empty text hides the line; this is how
            // the fee line disappears when no fee is given.
            return setText(subTitleView, text);
        }

        public Builder setMoney(CharSequence text) {
            return setText(moneyView, text);
        }

        public Builder setFee(CharSequence text) {
            return setText(feeView, text);
        }

        public Builder setListener(InputListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // The password is read at click time with no length or format check here, so an
                // empty string can reach the listener.
                listener.onConfirm(getDialog(), passwordView.getText().toString());
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface InputListener {
        void onConfirm(BaseDialog dialog, String password);

        /**
         * Empty by default, so a listener only has to handle onConfirm.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
