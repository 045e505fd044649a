/*
 * A FrameLayout that lazily adds a full-size, white, clickable hint panel over its children the
 * first time any hint method runs. show brings the panel to the front and makes it visible, and
 * hide makes it invisible. The icon, text and spinner setters change what the panel shows, and a
 * click listener set on this layout goes to the panel instead.
 */
package com.galroza.tuitui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Wraps a screen's content; when shown, a hint (icon and text, or a loading spinner) covers it.
 */
public final class HintLayout extends FrameLayout {

    /**
     * Null until init runs; every method that touches the panel either calls init or checks for
     * null first.
     */
    private LinearLayout hintView;
    private ImageView iconView;
    private ProgressBar progressView;
    private TextView textView;

    public HintLayout(Context context) {
        super(context);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Runs only once, so the panel is never added twice.
        if (hintView != null) {
            return;
        }
        Context context = getContext();
        hintView = new LinearLayout(context);
        hintView.setOrientation(LinearLayout.VERTICAL);
        hintView.setGravity(Gravity.CENTER);
        hintView.setBackgroundColor(Color.WHITE);
        // Clickable so that touches on the panel don't reach the content below.
        hintView.setClickable(true);
        iconView = new ImageView(context);
        progressView = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        hintView.addView(iconView);
        hintView.addView(progressView);
        hintView.addView(textView);
        // Added last so it starts on top; show still brings it forward in case children are added
        // later.
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show() {
        init();
        hintView.bringToFront();
        hintView.setVisibility(VISIBLE);
    }

    public void hide() {
        // Before the first init there is no panel, so hiding does nothing.
        if (hintView != null) {
            hintView.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return hintView != null && hintView.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        // An id of 0 means no icon, which hides the icon view.
        setIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        init();
        iconView.setImageDrawable(drawable);
        // The icon and the spinner are exclusive: setting an icon, even a null one, hides the
        // spinner.
        iconView.setVisibility(drawable == null ? GONE : VISIBLE);
        progressView.setVisibility(GONE);
    }

    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        init();
        textView.setText(text);
    }

    /** Loading state; no animation library is at hand, so any id shows the spinner. */
    public void setAnimResource(@RawRes int id) {
        init();
        iconView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        init();
        // Overrides View's setter so the listener goes to the panel, not the layout, and fires
        // only on taps on the hint.
        hintView.setOnClickListener(listener);
        hintView.setClickable(true);
    }
}
