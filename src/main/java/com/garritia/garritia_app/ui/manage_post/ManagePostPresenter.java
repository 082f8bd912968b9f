package com.garritia.garritia_app.ui.manage_post;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ManagePostPresenter extends BasePresenter<ManagePostView> {
  /**
   * Asks the server to send the activation code of the ad postId to mobile.
   */
  void sendActivationCode(String token, String postId, String mobile);
}
