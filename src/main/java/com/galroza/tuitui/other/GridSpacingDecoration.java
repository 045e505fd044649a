/*
 * Adds even spacing around the items of a grid RecyclerView by setting per-item offsets. Both draw
 * hooks are empty, so the gaps show whatever lies behind the items.
 */
package com.galroza.tuitui.other;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : GridLayoutManager 专用分割线
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;

    public GridSpacingDecoration(int spacing) {
        this.mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Casts the layout manager, so attaching this to a RecyclerView without a
        // GridLayoutManager throws ClassCastException.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // With spanCount 3, positions 2, 5 and 8 end a row and get right spacing. Every item gets
        // left spacing, which fills the other gaps, and bottom spacing, which separates the rows.
        if ((position + 1) % spanCount == 0) {
            outRect.right = mSpacing;
        }
        // Only positions 0 to spanCount-1, the first row, get top spacing.
        if (position < spanCount) {
            outRect.top = mSpacing;
        }
        outRect.left = outRect.bottom = mSpacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {}

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {}
}
