// Stand-in for FlowHelper's TabFlowLayout (com.zhengsr.tablib), which no registry serves: a row of equal-width
// tabs; the selected one's text takes the selected colour, and the selection follows taps and the ViewPager.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * Unlike FlowHelper's TabFlowLayout, this stub draws no sliding indicator and reads no layout
 * attributes. A selected tab shows only through setSelected and the text colour of the view with
 * textId.
 */
public class TabFlowLayout extends LinearLayout {

    private ViewPager viewPager;
    private int textId, selectedColor, unSelectedColor;

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowLayout setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        return this;
    }

    public TabFlowLayout setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    public TabFlowLayout setSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    public TabFlowLayout setUnSelectedColor(int color) {
        unSelectedColor = color;
        return this;
    }

    public <T> void setAdapter(TabFlowAdapter<T> adapter) {
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.data.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(adapter.layoutId, this, false);
            T item = adapter.data.get(i);
            int position = i;
            adapter.bindView(view, item, i);
            view.setOnClickListener(v -> adapter.onItemClick(v, item, position));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            TextView text = child.findViewById(textId);
            if (text != null) {
                text.setTextColor(i == position ? selectedColor : unSelectedColor);
            }
        }
    }
}
