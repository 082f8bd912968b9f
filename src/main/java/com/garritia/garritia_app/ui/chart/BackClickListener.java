/*
 * Click handler that sends every click to the held ChartActivity's onBackPressed, so a view acts
 * like the system back action.
 */
package com.garritia.garritia_app.ui.chart;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ChartActivity activity;

    BackClickListener(ChartActivity chartActivity) {
        this.activity = chartActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
