/*
 * Launches NotificationBuyActivity for a result, and request code 400 is the value
 * DetailActivity's result handling must match to tell this return apart from the report screen's
 * 200.
 */
package com.garritia.garritia_app.ui.detail;

import android.content.Intent;
import android.view.View;

import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivity;

final class DetailNotificationClickListener implements View.OnClickListener {
  final DetailActivity activity;

  DetailNotificationClickListener(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.activity, NotificationBuyActivity.class);
    this.activity.startActivityForResult(intent, 400);
  }
}
