/*
 * Presenter contract for the search screen; it adds nothing to BasePresenter.
 */
package com.garritia.garritia_app.ui.search;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SearchPresenter extends BasePresenter<SearchView> {
}
