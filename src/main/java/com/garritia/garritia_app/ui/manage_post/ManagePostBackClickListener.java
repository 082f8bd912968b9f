/*
 * Routes a click on the manage-post screen to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package com.garritia.garritia_app.ui.manage_post;

import android.view.View;

final class ManagePostBackClickListener implements View.OnClickListener {
  final ManagePostActivity activity;

  ManagePostBackClickListener(ManagePostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
