/*
 * View contract for this screen that adds no methods to BaseView.
 */
package com.garritia.garritia_app.ui.choose_ostan_city;

import com.garritia.garritia_app.mvp.BaseView;

public interface OstanCityView extends BaseView {}
