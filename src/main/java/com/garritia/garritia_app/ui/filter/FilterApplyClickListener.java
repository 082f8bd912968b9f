/*
 * On click, applies the filters through the presenter, returns result code 200 together with the
 * activity's own launch intent, and then finishes the activity.
 */
package com.garritia.garritia_app.ui.filter;

import android.view.View;

final class FilterApplyClickListener implements View.OnClickListener {
  final FilterActivity activity;

  FilterApplyClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.getPresenter().applyFilters();
    this.activity.setResult(200, this.activity.getIntent());
    this.activity.finish();
  }
}
