package com.garritia.garritia_app.ui.main;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * One show method per main-screen section, plus the post-ad screen.
 */
public interface MainView extends BaseView {
  void showCategories();

  void showAbout();

  void showProfile();

  void showPostAd();

  void showAdList();
}
