/*
 * Opens AboutActivity from the profile fragment when clicked.
 */
package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.about_app.AboutActivity;

final class AboutClickListener implements View.OnClickListener {
    AboutClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        // The Intent is explicit, built from the fragment's context and the target class.
        Intent intent = new Intent(this.menuFragment.getContext(), AboutActivity.class);
        // The start goes through the fragment, not the clicked view.
        this.menuFragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
