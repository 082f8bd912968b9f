package com.garritia.garritia_app.ui.manage_post;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ManagePostPresenter extends BasePresenter<ManagePostView> {
  /**
   * Submits a post from three strings: title, description and category.
   */
  void submitPost(String title, String description, String category);
}
