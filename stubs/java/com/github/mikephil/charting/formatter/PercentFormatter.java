// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: writes a value with one decimal, as a percent when the chart shows percent values.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    /**
     * There is no thousands grouping here, so 1234.5 prints "1234.5". The library's pattern gives
     * "1,234.5".
     */
    public String getFormattedValue(float value) {
        return String.format(Locale.US, chart.isUsePercentValuesEnabled() ? "%.1f %%" : "%.1f", value);
    }
}
