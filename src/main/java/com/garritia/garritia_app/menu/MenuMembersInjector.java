/*
 * Gives the profile fragment its MenuPresenter by writing straight into its field.
 */
package com.garritia.garritia_app.menu;

public final class MenuMembersInjector {
    public static void injectPresenter(ProfileFragment instance, MenuPresenter presenter) {
        // A null presenter is stored as is.
        instance.presenter = presenter;
    }
}
