/*
 * Holds dialogs built directly on BaseDialog without the titled frame. LoadingDialog shows a
 * spinner layout whose message line can be hidden.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Small dialogs that are their own builder.
 */
public final class Dialogs {

    /** Wait dialog: a spinner and an optional message. */
    public static final class LoadingDialog extends BaseDialog.Builder<LoadingDialog> {

        private final TextView messageView;

        public LoadingDialog(Context context) {
            super(context);
            setContentView(R.layout.dialog_loading);
            messageView = findViewById(R.id.tv_loading_message);
        }

        public LoadingDialog setMessage(CharSequence text) {
            messageView.setText(text);
            // A null or empty message hides the line with GONE, so the spinner is laid out alone.
            messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
