/*
 * Presenter contract for FilterView that applies the filters and starts selection of a city,
 * category, loan type or ostan.
 */
package com.garritia.garritia_app.ui.filter;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface FilterPresenter extends BasePresenter<FilterView> {
  void applyFilters();
  
  void selectCity();
  
  void selectCategory();
  
  void selectLoanType();
  
  void selectOstan();
}
