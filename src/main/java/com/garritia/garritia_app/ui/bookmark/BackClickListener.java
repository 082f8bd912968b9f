/*
 * Click handler that sends every click to the held BookmarkActivity's onBackPressed, so a view
 * acts like the system back action.
 */
package com.garritia.garritia_app.ui.bookmark;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BookmarkActivity activity;

    BackClickListener(BookmarkActivity bookmarkActivity) {
        this.activity = bookmarkActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
