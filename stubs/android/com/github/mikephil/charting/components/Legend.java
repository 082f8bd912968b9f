// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// the legend: a mark in each data set's colour beside its label, above the chart on the right.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        CIRCLE
    }

    public enum LegendPosition {
        ABOVE_CHART_RIGHT
    }

    private LegendForm form = LegendForm.CIRCLE;
    private LegendPosition position = LegendPosition.ABOVE_CHART_RIGHT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
