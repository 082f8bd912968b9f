/*
 * View contract for the detail screen, covering favorite and loading state, contact details, and
 * opening the subscribe-buy and login screens.
 */
package com.garritia.garritia_app.ui.detail;

import com.garritia.garritia_app.mvp.BaseView;

public interface DetailView extends BaseView {
  void setFavorite(boolean favorite);

  void setLoading(boolean loading);

  void openSubscribeBuy();

  void showContact(String phone, String email);

  void openLogin();
}
