/*
 * On click, asks the activity's current presenter for the next page of posts through
 * loadMorePosts.
 */
package com.garritia.garritia_app.ui.my_post;

import android.view.View;

final class MyPostPageClickListener implements View.OnClickListener {
  final MyPostActivity activity;

  MyPostPageClickListener(MyPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getPresenter().loadMorePosts();
  }
}
