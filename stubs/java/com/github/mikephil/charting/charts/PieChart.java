// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: draws a pie (or a
// ring with a centre text) from its entries, clockwise from the top, with value labels, or the no-data text
// while it has no data. Touch rotation and tap highlight are not offered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private PieData data;
    private String noDataText = "No chart data available.";
    private CharSequence centerText, description;
    private float holeRadius = 50, transparentCircleRadius = 55, centerTextSize = 12;
    private boolean drawCenterText = true, drawHole = true, usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextSize(float dp) {
        centerTextSize = dp;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawHoleEnabled(boolean draw) {
        drawHole = draw;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * dp);
        if (data == null) {
            canvas.drawText(noDataText, cx, cy, textPaint);
            return;
        }
        if (description != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.toString(), getWidth() - 5 * dp, getHeight() - 5 * dp, textPaint);
        }
        PieDataSet set = data.getDataSets().get(0);
        float sum = 0;
        for (PieEntry e : set.getEntries()) {
            sum += e.getValue();
        }
        float radius = Math.min(cx, cy) - set.getSelectionShift();
        float hole = drawHole ? radius * holeRadius / 100 : 0;
        float gap = set.getEntries().size() > 1 ? (float) Math.toDegrees(set.getSliceSpace() * dp / radius) : 0;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = sum == 0 ? 0 : 360 * set.getEntries().get(i).getValue() / sum;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(0x64FFFFFF);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * dp);
        float labelRadius = drawHole ? (radius + hole) / 2 : radius * 0.7f;
        angle = 270;
        // Only each slice's value is drawn. By default the library also draws each entry's label
        // inside its slice.
        for (PieEntry e : set.getEntries()) {
            float sweep = sum == 0 ? 0 : 360 * e.getValue() / sum;
            double mid = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues && sum != 0 ? e.getValue() / sum * 100 : e.getValue();
            canvas.drawText(data.format(value), cx + labelRadius * (float) Math.cos(mid), cy + labelRadius * (float) Math.sin(mid) + textPaint.getTextSize() / 3, textPaint);
            angle += sweep;
        }
        if (drawHole && drawCenterText && centerText != null) {
            textPaint.setColor(0xFF000000);
            textPaint.setTextSize(centerTextSize * dp);
            textPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(centerText, textPaint, (int) Math.max(1, hole * 2), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            canvas.save();
            canvas.translate(cx - hole, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
