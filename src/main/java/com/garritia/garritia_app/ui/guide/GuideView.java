package com.garritia.garritia_app.ui.guide;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Callbacks for the guide screen: title, message text and loading state.
 */
public interface GuideView extends BaseView {
  void showTitle(String title);

  void showMessage(String message);

  void setLoading(boolean loading);
}
