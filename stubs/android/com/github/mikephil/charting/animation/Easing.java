// A small stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which the
// registry doesn't serve. Written from this app's calls only (ui/chart/ChartActivity):
// the easing of an animation; only the linear one is used.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
