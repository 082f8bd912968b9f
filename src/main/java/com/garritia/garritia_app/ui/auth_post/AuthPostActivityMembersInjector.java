/*
 * Hands an AuthPostPresenter to an AuthPostActivity by writing it straight into the presenter
 * field.
 */
package com.garritia.garritia_app.ui.auth_post;

public final class AuthPostActivityMembersInjector {
    public static void injectPresenter(AuthPostActivity instance, AuthPostPresenter presenter) {
        instance.presenter = presenter;
    }
}
