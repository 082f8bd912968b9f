// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// what both axes share: grid lines, solid or dashed.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private DashPathEffect gridDashPathEffect;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Grid lines drawn as dashes of lineLength with gaps of spaceLength (pixels), from phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }
}
