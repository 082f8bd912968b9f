/*
 * Hands a click to the activity's onBackPressed, so the button behaves exactly like the system
 * back key on the filter screen.
 */
package com.garritia.garritia_app.ui.filter_category;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final FilterCategoryActivity activity;

  BackClickListener(FilterCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
