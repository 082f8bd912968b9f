/*
 * Sets the presenter field of a SplashActivity to the given SplashPresenter instance.
 */
package com.garritia.garritia_app.ui.splash;


public final class SplashActivityMembersInjector {
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
