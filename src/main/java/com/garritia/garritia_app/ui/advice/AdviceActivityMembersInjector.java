/*
 * Hands an AdvicePresenter to an AdviceActivity by writing it straight into the activity's
 * presenter field.
 */
package com.garritia.garritia_app.ui.advice;

public final class AdviceActivityMembersInjector {
    public static void injectPresenter(AdviceActivity instance, AdvicePresenter presenter) {
        instance.presenter = presenter;
    }
}
