package com.garritia.garritia_app.ui.subscribe;

import c.a_2;

public final class SubscribeActivityMembersInjector implements a_2<SubscribeActivity> {
    public static void injectPresenter(SubscribeActivity instance,
            SubscribePresenter presenter) {
        // Assigns the field directly, so SubscribeActivity.presenter must stay visible to this
        // package.
        instance.presenter = presenter;
    }
}
