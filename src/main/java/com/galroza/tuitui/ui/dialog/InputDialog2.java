package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Payment password dialog: what is paid (subtitle), the amount, an optional fee and the password.
 */
public final class InputDialog2 {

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
            return show(subTitleView, text);
        }

        public Builder setMoney(CharSequence text) {
            return show(moneyView, text);
        }

        public Builder setFee(CharSequence text) {
            return show(feeView, text);
        }

        private Builder show(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(InputListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            autoDismiss();
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                listener.onConfirm(getDialog(), passwordView.getText().toString());
            } else {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface InputListener {
        void onConfirm(BaseDialog dialog, String password);

        default void onCancel(BaseDialog dialog) {}
    }
}
