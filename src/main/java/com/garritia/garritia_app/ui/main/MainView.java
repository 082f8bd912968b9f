package com.garritia.garritia_app.ui.main;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * One show method per main-screen section, plus a login prompt.
 */
public interface MainView extends BaseView {
  void showHome();

  void showProfile();

  void showMessages();

  void showPostAd();

  void showLoginPrompt();
}
