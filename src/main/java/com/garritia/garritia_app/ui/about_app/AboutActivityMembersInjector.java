/*
 * Assigns the given presenter to an AboutActivity by writing straight into the activity's
 * presenter field.
 */
package com.garritia.garritia_app.ui.about_app;

public final class AboutActivityMembersInjector {
    public static void injectPresenter(AboutActivity instance, AboutPresenter presenter) {
        instance.presenter = presenter;
    }
}
