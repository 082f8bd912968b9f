/*
 * Click listener for the plan purchase screen that ignores the clicked view and forwards each tap
 * to the activity's onBackPressed.
 */
package com.garritia.garritia_app.ui.subscribe_buy;

import android.view.View;

final class SubscribeBuyBackClickListener implements View.OnClickListener {
    final SubscribeBuyActivity activity;

    SubscribeBuyBackClickListener(SubscribeBuyActivity subscribeBuyActivity) {
        this.activity = subscribeBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
