package com.garritia.garritia_app.ui.guide;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Callbacks for the guide screen: error, message text and loading state.
 */
public interface GuideView extends BaseView {
  void showError(String message);

  void showMessage(String message);

  void setLoading(boolean loading);
}
