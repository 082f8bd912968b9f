/*
 * Gives the feed fragment its FeedPresenter by writing straight into its field.
 */
package com.garritia.garritia_app.adapter2;

public final class FeedMembersInjector {
    public static void injectPresenter(final SubCategoryFragment instance, final FeedPresenter presenter) {
        // A null presenter is stored as is.
        instance.presenter = presenter;
    }
}
