package com.garritia.garritia_app.menu;

/**
 * Writes the presenter straight into the fragment field, with no null check.
 */
public final class MenuMembersInjector implements c.a_2<ProfileFragment> {
    public static void injectPresenter(ProfileFragment instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }
}
