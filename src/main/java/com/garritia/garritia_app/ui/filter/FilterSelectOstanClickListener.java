/*
 * Passes ostan selection to the FilterActivity's presenter on click, and the presenter handles
 * whatever follows.
 */
package com.garritia.garritia_app.ui.filter;

import android.view.View;

final class FilterSelectOstanClickListener implements View.OnClickListener {
  final FilterActivity activity;

  FilterSelectOstanClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.getPresenter().selectOstan();
  }
}
