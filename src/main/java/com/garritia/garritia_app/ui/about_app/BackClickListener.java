/*
 * Click handler that sends every click to the held AboutActivity's onBackPressed, so a view acts
 * like the system back action.
 */
package com.garritia.garritia_app.ui.about_app;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    BackClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
