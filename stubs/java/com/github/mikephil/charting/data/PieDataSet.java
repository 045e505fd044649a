// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: the slices with their colours, the gap between slices (dp) and the room kept round the pie (px).
// Tapping to highlight a slice is not offered, so the highlight switch has no other effect.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet implements IDataSet<PieEntry> {

    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace, selectionShift;
    private boolean highlightEnabled = true;

    /**
     * The label is dropped here, while the library's data set keeps it for the legend.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /**
     * With no colours set, every slice is grey here. The library's data set starts with one
     * default colour instead of an empty list.
     */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }

    /**
     * The gap is stored as given and read back in dp. The library clamps it to 0 to 20 dp and
     * keeps it in pixels.
     */
    public void setSliceSpace(float dp) {
        sliceSpace = dp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float px) {
        selectionShift = px;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
