/*
 * Draws a two-slice donut chart of one income amount against a total, both read from the arguments
 * that newInstance packs. initView reads type, total and current and configures the legend. It
 * then either sets the no-data text when current is 0, or sets the centre label and calls
 * setupPieData. setupPieData builds the slices, colours, value format and hole, and finally gives
 * the data to the chart. Types 1 and 2 have their own labels, and any other type uses the third
 * label.
 */
package app.task.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomePieChartFragment extends BaseFragment {

    @BindView(R.id.pieChart)
    PieChart pieChart;
    /**
     * Set in initView from the arguments and read again in setupPieData to name the income slice,
     * so it must be assigned before setupPieData runs.
     */
    private int chartType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            chartType = bundle.getInt("type");
            // Bundle.getFloat gives 0 for a missing key, so absent amounts lead to the no-data
            // branch below.
            float total = bundle.getFloat("total");
            float current = bundle.getFloat("current");

            pieChart.invalidate();
            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setEnabled(false);

            if (chartType == 1) {
                // A zero amount skips setupPieData and so never calls setData, leaving the chart
                // showing only its no-data text.
                if (current == 0) {
                    pieChart.setNoDataText("暂时还没有收益哦");
                } else {
                    pieChart.setCenterText(buildCenterText(current + "\n任务收益"));
                    setupPieData(current, total);
                }
            } else if (chartType == 2) {
                if (current == 0) {
                    pieChart.setNoDataText("暂时还没有收益哦");
                } else {
                    pieChart.setCenterText(buildCenterText(current + "\n理财收益"));
                    setupPieData(current, total);
                }
            } else {
                if (current == 0) {
                    pieChart.setNoDataText("暂时还没有收益哦");
                } else {
                    pieChart.setCenterText(buildCenterText(current + "\n分销返利"));
                    setupPieData(current, total);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    // Enlarges and colours the amount, leaving the four-character label after the line break unstyled
    private SpannableString buildCenterText(String text) {
        SpannableString s = new SpannableString(text);
        // Example: current 12.5 gives "12.5\n任务收益", length 9, so both spans cover indexes 0 to 5,
        // the amount and the line break.
        s.setSpan(new RelativeSizeSpan(1.9f), 0, text.length() - 4, 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#F48400")), 0, text.length() - 4, 0);
        return s;
    }

    /**
     * Stores type, total and current under the keys that initView reads back.
     */
    public static IncomePieChartFragment newInstance(int type, float total, float current) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putFloat("total", total);
        bundle.putFloat("current", current);
        IncomePieChartFragment fragment = new IncomePieChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    private void setupPieData(float useAmount, float totalAmount) {
        List<PieEntry> entries = new ArrayList<>();
        // Slices are fractions of the total: current 30 and total 120 give 0.25 for the income
        // slice and 0.75 for the remainder.
        float amount = useAmount / totalAmount;
        float lastValue = 1 - amount;
        if (chartType == 1) {
            entries.add(new PieEntry(amount, "任务收益"));
        } else if (chartType == 2) {
            entries.add(new PieEntry(amount, "理财收益"));
        } else {
            entries.add(new PieEntry(amount, "分销返利"));
        }
        // The remainder slice has no label, so only the income slice is named.
        entries.add(new PieEntry(lastValue));

        PieDataSet set = new PieDataSet(entries, null);
        set.setSliceSpace(2f);

        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#F3BE62"));
        colorList.add(Color.parseColor("#5266FF"));

        // Colours apply in entry order: the first to the income slice, the second to the
        // remainder.
        set.setColors(colorList);
        // Converts 2 dp to pixels: a densityDpi of 480 gives 2 * 480 / 160 = 6 px.
        set.setSelectionShift(2 * getResources().getDisplayMetrics().densityDpi / 160f);

        PieData pieData = new PieData(set);
        // Combined with setUsePercentValues(true) below, each slice's value is drawn as its
        // percentage share.
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);

        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(64f);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setCenterTextSize(12f);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.setData(pieData);

        // Runs after setData so the chart's data exists, and inverts whatever highlight setting
        // the first data set has at this point.
        IDataSet<PieEntry> dataSet = pieChart.getData().getDataSets().get(0);
        dataSet.setHighlightEnabled(!dataSet.isHighlightEnabled());
    }
}
