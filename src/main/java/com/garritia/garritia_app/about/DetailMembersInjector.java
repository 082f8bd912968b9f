package com.garritia.garritia_app.about;

public final class DetailMembersInjector {
    /**
     * Writes the presenter straight into the fragment field, with no null check.
     */
    public static void injectPresenter(AboutFragment instance, DetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
