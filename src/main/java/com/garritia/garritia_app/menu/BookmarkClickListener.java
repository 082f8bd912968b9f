/*
 * Opens BookmarkActivity from the profile fragment when clicked.
 */
package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.bookmark.BookmarkActivity;

final class BookmarkClickListener implements View.OnClickListener {
    BookmarkClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        // The Intent is explicit, built from the fragment's context and the target class.
        Intent intent = new Intent(this.menuFragment.getContext(), BookmarkActivity.class);
        // The start goes through the fragment, not the clicked view.
        this.menuFragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
