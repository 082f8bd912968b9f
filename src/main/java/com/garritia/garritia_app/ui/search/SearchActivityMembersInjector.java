/*
 * Sets a SearchActivity's presenter field to the given SearchPresenter, replacing whatever value
 * it held before.
 */
package com.garritia.garritia_app.ui.search;

public final class SearchActivityMembersInjector {

    public static void setPresenter(SearchActivity searchActivity, SearchPresenter searchPresenter) {
        searchActivity.presenter = searchPresenter;
    }
}
