/*
 * Presenter contract for OstanCityView that adds nothing beyond BasePresenter.
 */
package com.garritia.garritia_app.ui.choose_ostan_city;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface OstanCityPresenter extends BasePresenter<OstanCityView> {}
