// A small stand-in for the crystalrangeseekbar library (com.crystal.crystalrangeseekbar), which the
// registry doesn't serve. Written from this app's calls: told the selected range when a drag ends.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
