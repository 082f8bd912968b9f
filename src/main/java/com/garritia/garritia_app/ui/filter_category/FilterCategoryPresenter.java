/*
 * Filter-screen actions that a presenter for FilterCategoryView must handle; click listeners in
 * this package trigger them.
 */
package com.garritia.garritia_app.ui.filter_category;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface FilterCategoryPresenter extends BasePresenter<FilterCategoryView> {
  void selectCity();

  void selectOstan();

  void selectLoanType();

  void selectCategory();

  void applyFilters();
}
