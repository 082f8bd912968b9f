/*
 * Handles a loaded ad list on the presenter's view, always stopping the refresh indicator first.
 */
package com.garritia.garritia_app.ui.my_post;

import com.garritia.garritia_app.models.AdItem;

import java.util.List;

import io.reactivex.functions.Consumer;

final class MyPostsLoadConsumer implements Consumer<List<AdItem>> {
  final MyPostPresenterImpl holder;

  MyPostsLoadConsumer(MyPostPresenterImpl holder) {
    this.holder = holder;
  }

  @Override
  public final void accept(List<AdItem> items) {
    holder.view.setRefreshing(false);
    // Null changes nothing else; an empty list shows the empty state; any other list, such as
    // three ads, goes to showPosts.
    if (items!=null) {
      if (items.isEmpty())
        holder.view.showEmpty();
      else holder.view.showPosts(items);

    }
  }
}
