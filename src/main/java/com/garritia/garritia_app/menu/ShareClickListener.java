package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's site through the system share chooser, from the profile menu.
 */
final class ShareClickListener implements View.OnClickListener {
    ShareClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "گاریتیا: https://app-site.example/");
        intent.setType("text/plain");
        // Fragment.startActivity needs the fragment attached to a host.
        this.menuFragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
