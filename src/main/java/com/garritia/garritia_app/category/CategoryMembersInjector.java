/*
 * Gives the category fragment its presenter by writing straight into its field.
 */
package com.garritia.garritia_app.category;

public final class CategoryMembersInjector {
    public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
        // A null presenter is stored as is.
        instance.presenter = presenter;
    }
}
