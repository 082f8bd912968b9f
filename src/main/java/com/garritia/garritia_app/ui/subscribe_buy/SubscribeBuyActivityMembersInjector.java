/*
 * Sets the presenter field of a SubscribeBuyActivity to the given presenter.
 */
package com.garritia.garritia_app.ui.subscribe_buy;


public final class SubscribeBuyActivityMembersInjector {

    public static void injectPresenter(SubscribeBuyActivity instance, SubscribeBuyPresenter presenter) {
        instance.presenter = presenter;
    }
}
