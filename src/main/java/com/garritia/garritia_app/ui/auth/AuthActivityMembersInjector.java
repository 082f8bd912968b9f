/*
 * Sets an AuthActivity's presenter field to the given AuthContract instance.
 */
package com.garritia.garritia_app.ui.auth;

public final class AuthActivityMembersInjector {
    public static void injectPresenter(AuthActivity instance, AuthContract presenter) {
        instance.presenter = presenter;
    }
}
