package com.garritia.garritia_app.ui.sub_notification_buy;

import android.view.View;

final class SubNotificationBuyClickListener implements View.OnClickListener {
    final SubNotificationBuyActivity activity;

    SubNotificationBuyClickListener(SubNotificationBuyActivity subNotificationBuyActivity) {
        this.activity = subNotificationBuyActivity;
    }

    @Override
    public final void onClick(View view) {
        // The presenter opens the province list; nothing is read from the clicked view.
        this.activity.getPresenter().selectOstan();
    }
}
