package com.garritia.garritia_app.ui.filter;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Each select call is invoked by its own click listener on the filter screen.
 */
public interface FilterPresenter extends BasePresenter<FilterView> {
  void applyFilters();
  
  void clearFilters();
  
  void selectCategory();
  
  void selectCity();
  
  void selectOstan();
}
