package com.garritia.garritia_app.ui.sub_notification_buy;

import c.a_2;

public final class SubNotificationBuyActivityMembersInjector implements a_2<SubNotificationBuyActivity> {

    public static void injectPresenter(SubNotificationBuyActivity instance, SubNotificationBuyPresenter presenter) {
        // Assigns the field directly, so SubNotificationBuyActivity.presenter must stay visible to
        // this package.
        instance.presenter = presenter;
    }
}
