/*
 * Click handler that makes any click on its view act like the back key by calling onBackPressed on
 * the held OstanCityActivity.
 */
package com.garritia.garritia_app.ui.choose_ostan_city;

import android.view.View;

final class OstanCityBackClickListener implements View.OnClickListener {
  final OstanCityActivity activity;

  OstanCityBackClickListener(OstanCityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
