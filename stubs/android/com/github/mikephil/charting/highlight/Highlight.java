// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// the highlighted-value type named by OnChartValueSelectedListener. This chart highlights nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
