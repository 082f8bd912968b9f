/*
 * Sets a RegisterActivity's presenter field to the given RegisterPresenter, overwriting any value
 * it held before.
 */
package com.garritia.garritia_app.ui.register;

public final class RegisterActivityMembersInjector {

    public static void setPresenter(RegisterActivity registerActivity, RegisterPresenter registerPresenter) {
        registerActivity.presenter = registerPresenter;
    }
}
