package com.garritia.garritia_app.ui.subscribe_buy;

import c.a_2;

public final class SubscribeBuyActivityMembersInjector implements a_2<SubscribeBuyActivity> {

    public static void injectPresenter(SubscribeBuyActivity instance, SubscribeBuyPresenter presenter) {
        // Assigns the field directly, so SubscribeBuyActivity.presenter must stay visible to this
        // package.
        instance.presenter = presenter;
    }
}
