/*
 * Swipe-to-refresh handler: each pull calls ChartActivity's static refreshChart and passes it the
 * held activity.
 */
package com.garritia.garritia_app.ui.chart;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChartActivity activity;

    RefreshListener(ChartActivity chartActivity) {
        this.activity = chartActivity;
    }

    @Override
    public final void onRefresh() {
        ChartActivity.refreshChart(this.activity);
    }
}
