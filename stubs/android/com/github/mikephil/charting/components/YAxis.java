// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// a value axis, from its minimum to its maximum (the largest bar value when no maximum is set).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float axisMinValue = 0f;
    private float axisMaxValue = Float.NaN;

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    /** NaN until set. */
    public float getAxisMaxValue() {
        return axisMaxValue;
    }
}
