package com.garritia.garritia_app.ui.splash;

import c.a_2;

public final class SplashActivityMembersInjector implements a_2<SplashActivity> {
    /**
     * Assigns the field directly, so SplashActivity.presenter must stay visible to this package.
     */
    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
