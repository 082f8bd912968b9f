/*
 * Click handler bound to one ad item: on each click it asks the adapter for its current listener
 * and passes that same item to onItemClick.
 */
package com.garritia.garritia_app.ui.my_post;

import android.view.View;

import com.garritia.garritia_app.models.AdItem;

final class AdItemClickListener implements View.OnClickListener {
  final MyPostAdapter adapter;

  final AdItem item;

  AdItemClickListener(MyPostAdapter adapter, AdItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    adapter.getListener().onItemClick(item);
  }
}
