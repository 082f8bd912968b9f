// A small stand-in for the SpaceNavigationView library (com.luseen.spacenavigation), which the
// registry doesn't serve. Written from this app's calls: the three callbacks MainActivity overrides.
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {

    /** The round button in the middle of the bar was tapped. */
    void onCentreButtonClick();

    /** An item other than the current one was tapped (or made current); it is now current. */
    void onItemClick(int itemIndex, String itemName);

    /** The current item was tapped (or made current) again. */
    void onItemReselected(int itemIndex, String itemName);
}
