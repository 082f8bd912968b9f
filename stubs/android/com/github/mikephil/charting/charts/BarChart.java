// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// a plain bar chart view. It keeps its data and draws, with Canvas, one bar per entry in its x
// slot with the value above it (through the data set's formatter), the x labels below, the value
// axes with grid lines, the legend and the description; the no-data text until data is set. It
// neither selects, drags nor zooms (those settings are only kept).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

public class BarChart extends View {

    // Grid lines and labels of a value axis: this many steps from its minimum to its maximum.
    private static final int AXIS_STEPS = 5;
    private static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private String description = "";
    private Typeface descriptionTypeface;
    private String noDataText = "";
    private float phaseY = 1f;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Drawn at the bottom right; an empty text draws nothing. */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTypeface(Typeface typeface) {
        this.descriptionTypeface = typeface;
    }

    /** Drawn in the middle while no data is set. */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Grows the bars from the bottom to their heights over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String axisLabel(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float labelSize = dp(11);
        paint.setTextSize(labelSize);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        if (data == null) {
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, width / 2f, height / 2f, paint);
            return;
        }
        List<String> xVals = data.getXVals();
        List<BarDataSet> dataSets = data.getDataSets();

        // The value range: the left axis's, or up to the largest value when it sets no maximum.
        float yMin = axisLeft.getAxisMinValue();
        float yMax = axisLeft.getAxisMaxValue();
        if (Float.isNaN(yMax)) {
            yMax = yMin;
            for (BarDataSet set : dataSets) {
                for (BarEntry entry : set.getYVals()) {
                    yMax = Math.max(yMax, entry.getVal());
                }
            }
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        // The content area: inside the axis labels, below the legend and the values of the bars.
        float margin = dp(8);
        paint.setTypeface(axisLeft.getTypeface());
        float leftLabels = paint.measureText(axisLabel(yMax)) + dp(6);
        paint.setTypeface(axisRight.getTypeface());
        float rightLabels = paint.measureText(axisLabel(yMax)) + dp(6);
        float left = getPaddingLeft() + margin + (axisLeft.isEnabled() ? leftLabels : 0);
        float right = width - getPaddingRight() - margin - (axisRight.isEnabled() ? rightLabels : 0);
        float top = getPaddingTop() + margin + dp(14) + (legend.isEnabled() ? labelSize + dp(6) : 0);
        float bottom = height - getPaddingBottom() - margin
                - (xAxis.isEnabled() ? labelSize + dp(6) : 0)
                - (description.isEmpty() ? 0 : labelSize + dp(4));
        RectF content = viewPortHandler.getContentRect();
        content.set(left, top, right, bottom);

        drawValueAxis(canvas, axisLeft, content, yMin, yMax, true);
        drawValueAxis(canvas, axisRight, content, yMin, yMax, false);

        // One slot per x label; the bars of the data sets stand side by side in 70 % of it.
        int slots = xVals.size();
        float slotWidth = slots > 0 ? content.width() / slots : 0;
        if (xAxis.isEnabled()) {
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, bottom, right, bottom, paint);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < slots; i++) {
                float centre = left + slotWidth * (i + 0.5f);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(GRID_COLOR);
                    paint.setPathEffect(xAxis.getGridDashPathEffect());
                    canvas.drawLine(centre, top, centre, bottom, paint);
                    paint.setPathEffect(null);
                }
                String label = xVals.get(i);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = paint.measureText(label) / 2;
                    centre = Math.max(half, Math.min(width - half, centre));
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label, centre, bottom + dp(4) + labelSize, paint);
            }
        }

        float barWidth = dataSets.isEmpty() ? 0 : slotWidth * 0.7f / dataSets.size();
        for (int s = 0; s < dataSets.size(); s++) {
            BarDataSet set = dataSets.get(s);
            for (BarEntry entry : set.getYVals()) {
                float value = entry.getVal();
                float barTop = bottom - (Math.max(yMin, Math.min(yMax, value)) - yMin) / (yMax - yMin)
                        * content.height() * phaseY;
                float barLeft = left + slotWidth * entry.getXIndex() + slotWidth * 0.15f + barWidth * s;
                paint.setColor(set.getColor());
                canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(value, entry, s, viewPortHandler)
                            : axisLabel(value);
                    paint.setColor(Color.DKGRAY);
                    paint.setTypeface(set.getValueTypeface());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, barLeft + barWidth / 2, barTop - dp(4), paint);
                    paint.setTextSize(labelSize);
                }
            }
        }

        // Legend above the chart on the right: a round mark in each set's colour, then its label.
        if (legend.isEnabled()) {
            paint.setTypeface(legend.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            float x = width - getPaddingRight() - margin;
            float baseline = getPaddingTop() + margin + labelSize;
            for (int s = dataSets.size() - 1; s >= 0; s--) {
                BarDataSet set = dataSets.get(s);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x -= paint.measureText(set.getLabel()) + dp(4) + dp(4);
                paint.setColor(set.getColor());
                canvas.drawCircle(x, baseline - labelSize / 3, dp(4), paint);
                x -= dp(4) + dp(10);
            }
        }

        if (!description.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(descriptionTypeface);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, width - getPaddingRight() - margin,
                    height - getPaddingBottom() - margin, paint);
        }
    }

    // A value axis at the left or right edge of the content: its line, labels and grid lines.
    private void drawValueAxis(Canvas canvas, YAxis axis, RectF content, float yMin, float yMax, boolean atLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = atLeft ? content.left : content.right;
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(atLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i <= AXIS_STEPS; i++) {
            float value = yMin + (yMax - yMin) * i / AXIS_STEPS;
            float y = content.bottom - content.height() * i / AXIS_STEPS;
            if (axis.isDrawGridLinesEnabled() && i > 0) {
                paint.setColor(GRID_COLOR);
                paint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axisLabel(value), atLeft ? x - dp(4) : x + dp(4), y + dp(4), paint);
        }
    }
}
