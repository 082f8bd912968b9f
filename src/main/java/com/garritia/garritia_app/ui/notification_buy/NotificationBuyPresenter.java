package com.garritia.garritia_app.ui.notification_buy;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface NotificationBuyPresenter extends BasePresenter<NotificationBuyView> {
  void loadNotifications();

  /**
   * buyNotification takes the post id as a string.
   */
  void buyNotification(String postId);
}
