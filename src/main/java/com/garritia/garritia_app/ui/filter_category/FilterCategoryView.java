package com.garritia.garritia_app.ui.filter_category;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Each method shows one part of the filter UI; saveFilter stores the choices.
 */
public interface FilterCategoryView extends BaseView {
  void saveFilter();

  void showOstanList();

  void showCityList();

  void showCategoryList();

  void showLoanTypeOptions();
}
