/*
 * Routes a click on the notification-buy screen to the activity's onBackPressed, so it behaves
 * like the system back key.
 */
package com.garritia.garritia_app.ui.notification_buy;

import android.view.View;

final class NotificationBuyBackClickListener implements View.OnClickListener {
  final NotificationBuyActivity activity;

  NotificationBuyBackClickListener(NotificationBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
