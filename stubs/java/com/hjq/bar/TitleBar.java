// Stand-in for hjq TitleBar (com.hjq.bar), which no registry serves: a bar with a back arrow on the left, a centred
// title (app:title in XML) and a text on the right (app:rightTitle); taps on them go to its OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView left = add(Gravity.START), title = add(Gravity.CENTER_HORIZONTAL), right = add(Gravity.END);
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        left.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0);
        title.setTextSize(17);
        // Only title and rightTitle are read from XML. The library's other bar attributes, such as
        // leftTitle, have no effect here.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        title.setText(array.getText(0));
        array.recycle();
        array = context.obtainStyledAttributes(attrs, new int[]{com.galroza.tuitui.R.attr.rightTitle});
        right.setText(array.getText(0));
        array.recycle();
    }

    private TextView add(int gravity) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        right.setText(text);
        return this;
    }

    public CharSequence getRightTitle() {
        return right.getText();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == left) {
            listener.onLeftClick(v);
        } else if (v == title) {
            listener.onTitleClick(v);
        } else {
            listener.onRightClick(v);
        }
    }
}
