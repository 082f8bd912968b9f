/*
 * Callbacks for the notification-buy screen: opening login, listing product items, errors, plain
 * messages and the refresh indicator.
 */
package com.garritia.garritia_app.ui.notification_buy;

import com.garritia.garritia_app.models.ProductItem;
import com.garritia.garritia_app.mvp.BaseView;

import java.util.List;

public interface NotificationBuyView extends BaseView {
  void showLogin();

  void showNotifications(List<ProductItem> items);

  void showError(String message);

  void showMessage(String message);

  void setRefreshing(boolean refreshing);
}
