/*
 * Watches every added TextView and recomputes the main view's state on each text change: any empty
 * field disables it outright, and otherwise the optional listener decides. The constructor
 * attaches the watcher and runs one check immediately, so the button starts in the right state.
 * Builder collects the views, the main view and the listener, and build is the only way to get an
 * instance.
 */
package app.lib.core.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the main view (a submit button) only while every input has text and the listener,
 * if set, agrees; the disabled view is dimmed.
 */
public final class InputTextHelper implements TextWatcher {

    private final List<TextView> views;
    private final View mainView;
    private final OnInputTextListener listener;

    private InputTextHelper(Builder builder) {
        views = builder.views;
        mainView = builder.mainView;
        listener = builder.listener;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // Requires setMain before build, since this first check already uses mainView.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public void notifyChanged() {
        boolean enabled = true;
        for (TextView view : views) {
            // Whitespace counts as text; only a zero-length string disables the main view.
            if (view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        if (enabled && listener != null) {
            // Called only when every field has text, so the listener can assume no field is empty.
            enabled = listener.onInputChange(this);
        }
        mainView.setEnabled(enabled);
        mainView.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public interface OnInputTextListener {
        boolean onInputChange(InputTextHelper helper);
    }

    public static final class Builder {

        private final List<TextView> views = new ArrayList<>();
        private View mainView;
        private OnInputTextListener listener;

        /**
         * Appends, so repeated calls accumulate views in call order; adding the same view twice
         * registers the watcher twice.
         */
        public Builder addView(TextView... views) {
            for (TextView view : views) {
                this.views.add(view);
            }
            return this;
        }

        public Builder setMain(View view) {
            mainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            this.listener = listener;
            return this;
        }

        public InputTextHelper build() {
            return new InputTextHelper(this);
        }
    }
}
