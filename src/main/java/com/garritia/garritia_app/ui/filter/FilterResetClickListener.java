/*
 * Click handler that resets the filter screen by calling FilterActivity's static refreshFilters
 * with the activity it holds.
 */
package com.garritia.garritia_app.ui.filter;

import android.view.View;

final class FilterResetClickListener implements View.OnClickListener {
  final FilterActivity activity;

  FilterResetClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    FilterActivity.refreshFilters(this.activity);
  }
}
