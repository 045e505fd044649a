/*
 * One EditText sits in the UIDialog frame, and setContent and setHint prepare it. Confirm passes
 * the text as a String to the InputListener, while cancel goes to onCancel, which listeners may
 * leave out.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Dialog with one line of text input.
 */
public final class InputDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        private final EditText inputView;
        private InputListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_input);
            inputView = findViewById(R.id.et_input_message);
        }

        public Builder setContent(CharSequence text) {
            inputView.setText(text);
            // The cursor moves to the end of prefilled text; with null text, the selection is left
            // alone.
            if (text != null) {
                inputView.setSelection(inputView.length());
            }
            return this;
        }

        public Builder setHint(CharSequence text) {
            inputView.setHint(text);
            return this;
        }

        public Builder setListener(InputListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // The text is read at click time, so an empty field gives an empty string.
                listener.onConfirm(getDialog(), inputView.getText().toString());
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
        void onConfirm(BaseDialog dialog, String content);

        /**
         * Empty by default, so a listener only has to write onConfirm.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
