package com.garritia.garritia_app.ui.notification_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface NotificationBuyPresenter extends BasePresenter<NotificationBuyView> {
  void onLoginClick();

  /**
   * loadNotifications takes the session token as a string.
   */
  void loadNotifications(String token);
}
