/*
 * Thin SwitchCompat subclass with only the two standard constructors, so layouts can name it; all
 * switching behaviour is SwitchCompat's.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch; a tap toggles it.
 */
public final class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
