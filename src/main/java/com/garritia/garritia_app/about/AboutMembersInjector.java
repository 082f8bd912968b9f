/*
 * Gives the about fragment its presenter by writing straight into the fragment's presenter field.
 */
package com.garritia.garritia_app.about;

public final class AboutMembersInjector {
    public static void injectPresenter(AboutFragment instance, AboutPresenter presenter) {
        // A null presenter is stored as is.
        instance.presenter = presenter;
    }
}
