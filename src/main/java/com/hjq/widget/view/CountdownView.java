/*
 * Text view that counts down once a second through its own post queue, taking the count text from
 * a string resource.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galroza.tuitui.R;

/**
 * Code button: start() disables it and counts 60 seconds down, then restores its text.
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;

    private int seconds;
    private CharSequence originalText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Saved so stop can bring the label back; calling stop before any start leaves the text as
        // it is.
        originalText = getText();
        setEnabled(false);
        seconds = TOTAL_SECONDS;
        post(this);
    }

    public void stop() {
        removeCallbacks(this);
        if (originalText != null) {
            setText(originalText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (seconds == 0) {
            stop();
            return;
        }
        // The post-decrement shows the current value first: from 60 the ticks show 60 down to 1,
        // and the 61st run, 60 seconds after start, finds 0 and stops.
        setText(getResources().getString(R.string.countdown_format, seconds--));
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending tick is cancelled here; the text and the disabled state stay as they
        // were.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
