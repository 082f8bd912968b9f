package com.garritia.garritia_app.ui.my_post;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface MyPostPresenter extends BasePresenter<MyPostView> {
  /**
   * loadMyAds takes the sign-in token; loadMorePosts follows loadPosts.
   */
  void loadMyAds(String token);

  void loadPosts();

  void loadMorePosts();
}
