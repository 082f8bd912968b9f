/*
 * Forwards a click to the presenter's selectCategory; the presenter is fetched from the activity
 * on every click, not stored here.
 */
package com.garritia.garritia_app.ui.filter_category;

import android.view.View;

final class SelectCategoryClickListener implements View.OnClickListener {
  final FilterCategoryActivity activity;

  SelectCategoryClickListener(FilterCategoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getPresenter().selectCategory();
  }
}
