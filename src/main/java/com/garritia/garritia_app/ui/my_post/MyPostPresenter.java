package com.garritia.garritia_app.ui.my_post;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface MyPostPresenter extends BasePresenter<MyPostView> {
  /**
   * deletePost takes the post id as a string; loadMorePosts follows loadPosts.
   */
  void deletePost(String postId);

  void loadPosts();

  void loadMorePosts();
}
