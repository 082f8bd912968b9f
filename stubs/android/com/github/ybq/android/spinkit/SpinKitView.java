// A small stand-in for the Android-SpinKit library (com.github.ybq.android.spinkit), which the
// registry doesn't serve. Written from this app's uses only: a busy indicator that layouts hold and
// the code shows and hides; here the platform's plain indeterminate progress spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
