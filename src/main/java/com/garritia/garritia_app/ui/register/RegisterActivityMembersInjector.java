package com.garritia.garritia_app.ui.register;

public final class RegisterActivityMembersInjector implements c.a_2<RegisterActivity> {

    /**
     * Writes the presenter straight into the activity's field, replacing any earlier value.
     */
    public static void setPresenter(RegisterActivity registerActivity, RegisterPresenter registerPresenter) {
        registerActivity.presenter = registerPresenter;
    }
}
