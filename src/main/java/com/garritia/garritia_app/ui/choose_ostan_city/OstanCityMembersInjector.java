package com.garritia.garritia_app.ui.choose_ostan_city;

import c.a_2;

/**
 * Sets the presenter field directly.
 */
public final class OstanCityMembersInjector implements a_2<OstanCityActivity> {
  public static void injectPresenter(OstanCityActivity activity, OstanCityPresenter presenter) {
    // The presenter field must stay non-private so this package can assign it.
    activity.presenter = presenter;
  }
}
