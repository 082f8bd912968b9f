/*
 * Gives the ad-list fragment its presenter by writing straight into its field.
 */
package com.garritia.garritia_app.adapter;

public final class AdListMembersInjector {
    public static void injectPresenter(AdListFragment instance, AdListPresenter presenter) {
        // A null presenter is stored as is.
        instance.presenter = presenter;
    }
}
