package com.garritia.garritia_app.ui.filter_category;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
  final FilterCategoryActivity activity;

  RefreshClickListener(FilterCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Goes through the activity's static helper, not the presenter.
    FilterCategoryActivity.resetFilterActivity(activity);
  }
}
