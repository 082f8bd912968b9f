package com.garritia.garritia_app.category;

public final class ListMembersInjector {
    /**
     * Writes the presenter straight into the fragment field, with no null check.
     */
    public static void injectPresenter(CategoryFragment instance, ListPresenter presenter) {
        instance.presenter = presenter;
    }
}
