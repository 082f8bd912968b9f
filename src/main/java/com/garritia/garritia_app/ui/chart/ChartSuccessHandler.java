/*
 * Success callback for the chart load: it shows the ad's statistics on the presenter's view, then
 * clears the loading state.
 */
package com.garritia.garritia_app.ui.chart;

import com.garritia.garritia_app.models.AdItem;

import io.reactivex.functions.Consumer;

final class ChartSuccessHandler implements Consumer<AdItem> {
    final ChartPresenterImpl presenter;

    ChartSuccessHandler(ChartPresenterImpl chartPresenterImpl) {
        this.presenter = chartPresenterImpl;
    }

    @Override
    public final void accept(AdItem it) {
        // Loading is cleared after this check, so a null ad still stops the indicator but shows no
        // data.
        if (it != null) {
            this.presenter.view.showData(it.getStatistics());
        }
        this.presenter.view.setLoading(false);
    }
}
