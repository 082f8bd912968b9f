/*
 * Sets the filter activity's presenter field directly; it must run before any code reads
 * presenter.
 */
package com.garritia.garritia_app.ui.filter_category;

public final class FilterCategoryActivityMembersInjector {
  public static void injectPresenter(FilterCategoryActivity instance,
      FilterCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
