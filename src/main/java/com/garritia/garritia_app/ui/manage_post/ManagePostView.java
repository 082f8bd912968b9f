/*
 * Callbacks driven by the manage-post presenter: success, a loading flag and an error message.
 */
package com.garritia.garritia_app.ui.manage_post;

import com.garritia.garritia_app.mvp.BaseView;

public interface ManagePostView extends BaseView {
  void showSuccess();

  void setLoading(boolean loading);

  void showError(String message);
}
