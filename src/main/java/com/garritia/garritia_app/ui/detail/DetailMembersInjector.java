package com.garritia.garritia_app.ui.detail;


/**
 * Sets the presenter field directly.
 */
public final class DetailMembersInjector {
  public static void injectPresenter(DetailActivity activity, DetailPresenter presenter) {
    // The presenter field must stay non-private so this package can assign it.
    activity.presenter = presenter;
  }
}
