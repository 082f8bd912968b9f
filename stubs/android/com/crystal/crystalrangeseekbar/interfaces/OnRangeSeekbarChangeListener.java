// A small stand-in for the crystalrangeseekbar library (com.crystal.crystalrangeseekbar), which the
// registry doesn't serve. Written from this app's calls: told the selected range on every change.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
