package com.garritia.garritia_app.ui.delete_post;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Deleting takes the sign-in token, the post id and a reason.
 */
public interface DeletePostPresenter extends BasePresenter<DeletePostView> {
  void deletePost(String token, String postId, String reason);
}
