package com.garritia.garritia_app.ui.sub_advice;

import c.a_2;

public final class SubAdviceActivityMembersInjector implements a_2<SubAdviceActivity> {
    /**
     * Assigns the field directly, so SubAdviceActivity.presenter must stay visible to this
     * package.
     */
    public static void injectPresenter(SubAdviceActivity instance, SubAdvicePresenter presenter) {
        instance.presenter = presenter;
    }
}
