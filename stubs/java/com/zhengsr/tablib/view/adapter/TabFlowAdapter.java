// Stand-in for FlowHelper's TabFlowAdapter (com.zhengsr.tablib), which no registry serves: one tab view per item.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.List;

public abstract class TabFlowAdapter<T> {

    public final int layoutId;
    public final List<T> data;
    public TabFlowLayout layout;

    public TabFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindView(View view, T data, int position);

    public void onItemClick(View view, T data, int position) {
        layout.select(position);
    }

    public void setText(View view, int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
    }
}
