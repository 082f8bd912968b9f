package com.garritia.garritia_app.ui.filter_category;

public final class FilterCategoryActivityMembersInjector implements c.a_2<FilterCategoryActivity> {
  /**
   * Sets the field directly, so presenter must stay non-private in FilterCategoryActivity.
   */
  public static void injectPresenter(FilterCategoryActivity instance,
      FilterCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
