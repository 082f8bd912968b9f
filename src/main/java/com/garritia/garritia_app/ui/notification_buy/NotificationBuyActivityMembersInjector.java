/*
 * Puts the given presenter into the notification-buy activity's presenter field.
 */
package com.garritia.garritia_app.ui.notification_buy;

public final class NotificationBuyActivityMembersInjector {
  public static void injectPresenter(NotificationBuyActivity instance,
      NotificationBuyPresenter presenter) {
    instance.presenter = presenter;
  }
}
