/*
 * Click handler that makes any click on its view act like the back key by calling onBackPressed on
 * the held ChooseCatActivity.
 */
package com.garritia.garritia_app.ui.choose_cat;

import android.view.View;

final class ChooseCatBackClickListener implements View.OnClickListener {
  final ChooseCatActivity activity;

  ChooseCatBackClickListener(ChooseCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
