/*
 * A frameless BaseDialog with an icon and a message that dismisses itself. Once the message view
 * is attached to a window, a dismiss is posted for two seconds later.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

/**
 * A message with an icon that closes itself after a moment.
 */
public final class ToastDialog {

    public enum Type {
        WARN
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView messageView;
        private final ImageView iconView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_toast);
            messageView = findViewById(R.id.tv_toast_message);
            iconView = findViewById(R.id.iv_toast_icon);
            messageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The 2000 ms count starts when the view is attached to a window, not when the
                    // builder is made.
                    v.postDelayed(Builder.this::dismiss, 2000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }

        public Builder setType(Type type) {
            // Every Type gets the platform's alert icon, and WARN is the only value.
            iconView.setImageResource(android.R.drawable.ic_dialog_alert);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }
    }
}
