/*
 * Click handler for one notification item: it first stores its position as the adapter's
 * selection, then passes the item to the adapter's listener.
 */
package com.garritia.garritia_app.ui.notification_buy;

import android.view.View;

import com.garritia.garritia_app.models.ProductItem;

final class NotificationBuyItemClickListener implements View.OnClickListener {
  final NotificationAdapter adapter;

  final int position;

  final ProductItem item;

  NotificationBuyItemClickListener(NotificationAdapter adapter, int position,
      ProductItem item) {
    this.adapter = adapter;
    // The position is fixed when the handler is built and is not re-read at click time.
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    NotificationAdapter.setSelectedPosition(adapter, position);
    NotificationAdapter.getListener(adapter).onItemClick(item);
  }
}
