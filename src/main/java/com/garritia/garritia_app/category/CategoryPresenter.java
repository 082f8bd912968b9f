/*
 * Adds one argument-free call, refreshList, to BasePresenter for CategoryView.
 */
package com.garritia.garritia_app.category;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface CategoryPresenter extends BasePresenter<CategoryView> {

    void refreshList();
}
