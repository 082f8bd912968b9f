/*
 * Binds one city name to an OstanCityAdapter, and each click passes that name to the adapter's
 * item listener along with the adapter's status; the status is read at click time, not when the
 * listener is built.
 */
package com.garritia.garritia_app.ui.choose_ostan_city;

import android.view.View;

final class OstanCityItemClickListener implements View.OnClickListener {
  final String cityName;

  final OstanCityAdapter parent;

  OstanCityItemClickListener(OstanCityAdapter adapter, String cityName) {
    this.parent = adapter;
    this.cityName = cityName;
  }

  @Override
  public final void onClick(View view) {
    OstanCityAdapter.getItemClickListener(this.parent).onItemSelected(this.cityName, OstanCityAdapter.getStatus(this.parent));
  }
}
