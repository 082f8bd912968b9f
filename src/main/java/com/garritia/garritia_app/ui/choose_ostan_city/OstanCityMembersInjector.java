/*
 * Writes the given presenter straight into the OstanCityActivity's presenter field, with no
 * checks, so null is stored as is.
 */
package com.garritia.garritia_app.ui.choose_ostan_city;


public final class OstanCityMembersInjector {
  public static void injectPresenter(OstanCityActivity activity, OstanCityPresenter presenter) {
    activity.presenter = presenter;
  }
}
