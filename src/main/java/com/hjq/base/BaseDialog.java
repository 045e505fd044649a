/*
 * Dialog whose window width can be set, built through a fluent Builder. The Builder inflates a
 * content view and answers context lookups for subclasses. It creates the dialog lazily on the
 * first getDialog or show, copying the content view and the cancelable flag into it at that
 * moment.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /** Window width in px, or MATCH_PARENT / WRAP_CONTENT. */
    public void setWidth(int width) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        // Writing the params back with setAttributes is what applies the new width.
        window.setAttributes(params);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private View mContentView;
        private BaseDialog mDialog;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // The FrameLayout serves only as a parent so the layout's root params get resolved;
            // attachToRoot is false, so the view stays unattached until the dialog takes it.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            // Once the dialog exists, the flag is forwarded to it as well, because getDialog
            // copies it only once.
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // Only valid after setContentView; before that the content view is null.
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public Drawable getDrawable(@DrawableRes int id) {
            return ContextCompat.getDrawable(mContext, id);
        }

        public <S> S getSystemService(Class<S> serviceClass) {
            return ContextCompat.getSystemService(mContext, serviceClass);
        }

        public Activity getActivity() {
            Context context = mContext;
            // Unwraps wrapper contexts layer by layer until it reaches an Activity or a context
            // that is not a wrapper; in the second case it returns null.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        /** The dialog, built on first use from the content view. */
        public BaseDialog getDialog() {
            // Built only once, so a later setContentView changes the builder's view but not this
            // dialog.
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
            }
            return mDialog;
        }

        public BaseDialog show() {
            BaseDialog dialog = getDialog();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
