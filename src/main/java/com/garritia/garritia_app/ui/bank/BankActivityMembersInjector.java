/*
 * Sets a BankActivity's presenter field to the given BankPresenter instance.
 */
package com.garritia.garritia_app.ui.bank;

public final class BankActivityMembersInjector {
    public static void injectPresenter(BankActivity instance, BankPresenter presenter) {
        instance.presenter = presenter;
    }
}
