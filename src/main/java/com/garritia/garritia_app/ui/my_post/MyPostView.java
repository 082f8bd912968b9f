/*
 * Callbacks for the user's own posts: opening login or a new post, showing a list or empty state,
 * errors and the refresh indicator.
 */
package com.garritia.garritia_app.ui.my_post;

import com.garritia.garritia_app.models.AdItem;
import com.garritia.garritia_app.mvp.BaseView;

import java.util.List;

public interface MyPostView extends BaseView {
  void openLogin();

  void openNewPost();

  void showPosts(List<AdItem> items);

  void showEmpty();

  void showError(String message);

  void setRefreshing(boolean refreshing);
}
