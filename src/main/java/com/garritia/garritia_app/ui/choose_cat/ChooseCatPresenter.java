/*
 * Presenter contract for ChooseCatView that adds one call to load the categories.
 */
package com.garritia.garritia_app.ui.choose_cat;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface ChooseCatPresenter extends BasePresenter<ChooseCatView> {
  void loadCategories();
}
