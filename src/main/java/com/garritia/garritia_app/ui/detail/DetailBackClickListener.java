/*
 * Click handler that makes a click on its view act like the back key by calling the
 * DetailActivity's onBackPressed.
 */
package com.garritia.garritia_app.ui.detail;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener {
  final DetailActivity activity;

  DetailBackClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onBackPressed();
  }
}
