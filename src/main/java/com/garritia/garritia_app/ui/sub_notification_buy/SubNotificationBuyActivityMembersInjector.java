/*
 * Sets the presenter field of a SubNotificationBuyActivity to the given presenter.
 */
package com.garritia.garritia_app.ui.sub_notification_buy;


public final class SubNotificationBuyActivityMembersInjector {

    public static void injectPresenter(SubNotificationBuyActivity instance, SubNotificationBuyPresenter presenter) {
        instance.presenter = presenter;
    }
}
