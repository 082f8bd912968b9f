/*
 * Sets the presenter field of a SubAdviceActivity to the given presenter.
 */
package com.garritia.garritia_app.ui.sub_advice;


public final class SubAdviceActivityMembersInjector {
    public static void injectPresenter(SubAdviceActivity instance, SubAdvicePresenter presenter) {
        instance.presenter = presenter;
    }
}
