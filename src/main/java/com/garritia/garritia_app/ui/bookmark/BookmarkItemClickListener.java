/*
 * Row click handler for bookmarks. It keeps the adapter and ad given at build time and passes that
 * ad to the adapter's listener on a click; unlike the product lists, no position is recorded.
 */
package com.garritia.garritia_app.ui.bookmark;

import android.view.View;

import com.garritia.garritia_app.models.AdItem;

final class BookmarkItemClickListener implements View.OnClickListener {
    final BookmarkAdapter adapter;
    final AdItem item;

    BookmarkItemClickListener(BookmarkAdapter bookmarkAdapter, AdItem adItem) {
        this.adapter = bookmarkAdapter;
        this.item = adItem;
    }

    @Override
    public final void onClick(View it) {
        this.adapter.getListener().onItemClick(this.item);
    }
}
