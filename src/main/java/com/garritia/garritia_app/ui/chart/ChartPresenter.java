/*
 * Presenter contract for the chart screen: it loads data for an ad id with a user token.
 */
package com.garritia.garritia_app.ui.chart;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ChartPresenter extends BasePresenter<ChartView> {
    void loadData(String token, String adId);
}
