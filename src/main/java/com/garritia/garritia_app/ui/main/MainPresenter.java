/*
 * Main-screen actions: posting an ad, opening info and choosing a tab by its index.
 */
package com.garritia.garritia_app.ui.main;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface MainPresenter extends BasePresenter<MainView> {
  void postAd();

  void openInfo();

  void selectTab(int position);
}
