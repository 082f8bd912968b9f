/*
 * View contract with two outcomes for a deletion: an error message or success.
 */
package com.garritia.garritia_app.ui.delete_post;

import com.garritia.garritia_app.mvp.BaseView;

public interface DeletePostView extends BaseView {
  void showError(String message);
  
  void showSuccess();
}
