package com.garritia.garritia_app.ui.notification_buy;

import android.view.View;

final class NotificationBuyRefreshClickListener implements View.OnClickListener {
  final NotificationBuyActivity activity;

  NotificationBuyRefreshClickListener(NotificationBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Opens the sign-in screen through the presenter, which is fetched on each click.
    activity.getPresenter().onLoginClick();
  }
}
