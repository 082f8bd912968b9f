/*
 * Sets the presenter field of a SubBankActivity to the given presenter.
 */
package com.garritia.garritia_app.ui.sub_bank;


public final class SubBankActivityMembersInjector {
    public static void injectPresenter(SubBankActivity instance, SubBankPresenter presenter) {
        instance.presenter = presenter;
    }
}
