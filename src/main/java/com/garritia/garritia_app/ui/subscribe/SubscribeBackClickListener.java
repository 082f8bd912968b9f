/*
 * Click listener for the subscription screen that ignores the clicked view and forwards every tap
 * to onBackPressed.
 */
package com.garritia.garritia_app.ui.subscribe;

import android.view.View;

final class SubscribeBackClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    SubscribeBackClickListener(SubscribeActivity subscribeActivity) {
        this.activity = subscribeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
