/*
 * Click listener for the notification purchase screen that ignores the clicked view and forwards
 * each tap to the activity's onBackPressed.
 */
package com.garritia.garritia_app.ui.sub_notification_buy;

import android.view.View;

final class SubNotificationBuyBackClickListener implements View.OnClickListener {
    final SubNotificationBuyActivity activity;

    SubNotificationBuyBackClickListener(SubNotificationBuyActivity subNotificationBuyActivity) {
        this.activity = subNotificationBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
