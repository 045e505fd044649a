/*
 * Builds a message dialog on the UIDialog frame. The message goes into a TextView inflated into
 * the frame's body, and the frame's confirm and cancel clicks are forwarded to an optional
 * ConfirmListener after the frame's auto-dismiss.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Message dialog with a title, a message and confirm / cancel buttons.
 */
public final class ConfirmDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final TextView messageView;
        private ConfirmListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_message);
            messageView = findViewById(R.id.tv_message_message);
        }

        public Builder setMessage(CharSequence text) {
            // Unlike the frame's setText, an empty message leaves the view visible.
            messageView.setText(text);
            return this;
        }

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // With no listener set, a click only dismisses, and only when auto-dismiss is on.
            if (listener != null) {
                listener.onConfirm(getDialog());
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
