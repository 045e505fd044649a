/*
 * Base builder for the titled dialogs. It inflates a frame with a title, a body container and two
 * buttons, lets subclasses inflate their own layout into the container, and routes button clicks
 * through an optional dismiss to onConfirm or onCancel. The B type parameter lets the chained
 * setters return the subclass's builder.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * Frame of the titled dialogs: a title, a custom body and the confirm / cancel buttons.
 */
public final class UIDialog {

    /**
     * B is the subclass itself, so the (B) this casts return the caller's own type, as in
     * ConfirmDialog.Builder extends UIDialog.Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> implements View.OnClickListener {

        /**
         * On by default; when it is off, clicks still reach onConfirm or onCancel but the dialog
         * stays open.
         */
        private boolean autoDismiss = true;
        private final ViewGroup containerView;
        private final TextView titleView, confirmView, cancelView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_ui);
            titleView = findViewById(R.id.tv_ui_title);
            containerView = findViewById(R.id.ll_ui_container);
            confirmView = findViewById(R.id.tv_ui_confirm);
            cancelView = findViewById(R.id.tv_ui_cancel);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public B setCustomView(@LayoutRes int id) {
            // With attachToRoot true, the layout's views become children of the container, below
            // the title and above the buttons.
            LayoutInflater.from(getContext()).inflate(id, containerView, true);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            return setText(titleView, text);
        }

        /**
         * Null or empty hides the confirm button, which is how MenuDialog drops it.
         */
        public B setConfirm(CharSequence text) {
            return setText(confirmView, text);
        }

        /** Null or empty hides the cancel button. */
        public B setCancel(CharSequence text) {
            return setText(cancelView, text);
        }

        /** Sets a text view's text and hides it when the text is null or empty. */
        protected B setText(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return (B) this;
        }

        public void autoDismiss() {
            if (autoDismiss) {
                dismiss();
            }
        }

        @Override
        public void onClick(View view) {
            // Dismissing first means the hooks run while the dialog is already closing, and any
            // clicked view other than the confirm button counts as a cancel.
            autoDismiss();
            if (view.getId() == R.id.tv_ui_confirm) {
                onConfirm();
            } else {
                onCancel();
            }
        }

        /** The confirm button, after the auto-dismiss. */
        protected void onConfirm() {
        }

        /** The cancel button, after the auto-dismiss. */
        protected void onCancel() {
        }
    }
}
