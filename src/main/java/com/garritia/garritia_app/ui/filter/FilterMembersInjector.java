/*
 * Writes the given presenter straight into the FilterActivity's presenter field, without any
 * check.
 */
package com.garritia.garritia_app.ui.filter;


public final class FilterMembersInjector {
  public static void injectPresenter(FilterActivity activity, FilterPresenter presenter) {
    activity.presenter = presenter;
  }
}
