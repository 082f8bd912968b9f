/*
 * Handles a loaded product list on the presenter's view, clearing the refresh indicator first.
 */
package com.garritia.garritia_app.ui.notification_buy;

import com.garritia.garritia_app.models.ProductItem;

import java.util.List;

import io.reactivex.functions.Consumer;

final class NotificationBuyLoadConsumer<T> implements Consumer<List<ProductItem>> {
  final NotificationPresenterImpl holder;

  NotificationBuyLoadConsumer(NotificationPresenterImpl holder) {
    this.holder = holder;
  }

  @Override
  public final void accept(List<ProductItem> items) {
    holder.getView().setRefreshing(false);
    // Only null is skipped; an empty list still goes to showNotifications, with no separate empty
    // state.
    if (items!=null)
      holder.getView().showNotifications(items);

  }
}
