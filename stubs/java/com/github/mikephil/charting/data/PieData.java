// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a pie's data set and how its value labels look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

public class PieData {

    private final PieDataSet dataSet;
    private PercentFormatter formatter;
    private float valueTextSize = 13;
    private int valueTextColor = 0xFF000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public List<PieDataSet> getDataSets() {
        return Collections.singletonList(dataSet);
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * MPAndroidChart's PieData has no such method, since the formatter there lives on the data
     * set; this stub falls back to String.valueOf without a formatter.
     */
    public String format(float value) {
        return formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value);
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
