// Stand-in for hjq TitleBar (com.hjq.bar), which no registry serves: taps on the bar's parts.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
