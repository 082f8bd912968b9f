/*
 * attachView accepts the view and does nothing with it.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

class OstanCityPresenterImpl: OstanCityPresenter {
    override fun attachView(view: OstanCityView) {
    }
}
