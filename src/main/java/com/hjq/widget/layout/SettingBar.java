/*
 * Settings row made of two TextViews in a FrameLayout, pinned to the start and end edges and
 * centred vertically. The label can come from android:text in XML, and chained setters change
 * either side.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A settings row: a label on the left, a value on the right.
 */
public final class SettingBar extends FrameLayout {

    private final TextView leftView, rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = new TextView(context);
        rightView = new TextView(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // The row label may come from android:text in the layout.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Index 0 is the only requested attribute; getText gives null when the layout sets none,
        // which leaves the label empty.
        leftView.setText(array.getText(0));
        // The TypedArray must be recycled once it has been read.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }
}
