/*
 * Routes a click on the my-post screen to the activity's onBackPressed, matching the system back
 * key.
 */
package com.garritia.garritia_app.ui.my_post;

import android.view.View;

final class MyPostBackClickListener implements View.OnClickListener {
  final MyPostActivity activity;

  MyPostBackClickListener(MyPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
