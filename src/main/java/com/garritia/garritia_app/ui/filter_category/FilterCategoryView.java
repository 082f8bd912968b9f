package com.garritia.garritia_app.ui.filter_category;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Screen states the filter presenter switches between: loading, list, empty, result.
 */
public interface FilterCategoryView extends BaseView {
  void closeView();

  void showLoading();

  void showCategories();

  void showEmptyState();

  void showFilteredResult();
}
