/*
 * Sets the presenter field of a SubscribeActivity to the given presenter.
 */
package com.garritia.garritia_app.ui.subscribe;


public final class SubscribeActivityMembersInjector {
    public static void injectPresenter(SubscribeActivity instance,
            SubscribePresenter presenter) {
        instance.presenter = presenter;
    }
}
