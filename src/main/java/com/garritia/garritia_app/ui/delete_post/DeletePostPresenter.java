package com.garritia.garritia_app.ui.delete_post;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Deleting takes the post id, a reason and a free-text message.
 */
public interface DeletePostPresenter extends BasePresenter<DeletePostView> {
  void deletePost(String postId, String reason, String message);
}
