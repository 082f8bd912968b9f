/*
 * Routes a click on the guide screen to the activity's onBackPressed, matching the system back
 * key.
 */
package com.garritia.garritia_app.ui.guide;

import android.view.View;

final class GuideBackClickListener implements View.OnClickListener {
  final GuideActivity activity;

  GuideBackClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
