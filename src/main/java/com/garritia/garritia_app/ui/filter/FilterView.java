/*
 * View contract for the filter screen that shows category, city or ostan lists, shows loan type
 * options, and saves the filter.
 */
package com.garritia.garritia_app.ui.filter;

import com.garritia.garritia_app.mvp.BaseView;

public interface FilterView extends BaseView {
  void showCategoryList();
  
  void showCityList();
  
  void showOstanList();
  
  void saveFilter();
  
  void showLoanTypeOptions();
}
