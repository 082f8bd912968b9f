/*
 * On click, asks the activity's current presenter to load the user's posts through loadPosts.
 */
package com.garritia.garritia_app.ui.my_post;

import android.view.View;

final class MyPostLoadClickListener implements View.OnClickListener {
  final MyPostActivity activity;

  MyPostLoadClickListener(MyPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getPresenter().loadPosts();
  }
}
