/*
 * Confirms the filter screen: the presenter applies the choices, then the activity returns a
 * result and closes.
 */
package com.garritia.garritia_app.ui.filter_category;

import android.view.View;

final class ConfirmFilterClickListener implements View.OnClickListener {
  final FilterCategoryActivity activity;

  ConfirmFilterClickListener(FilterCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getPresenter().applyFilters();
    // The caller receives result code 400 together with the same intent that started this screen.
    activity.setResult(400, activity.getIntent());
    activity.finish();
  }
}
