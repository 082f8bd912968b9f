/*
 * Writes the given presenter straight into the ChooseCatActivity's presenter field, with no
 * checks, so null is stored as is.
 */
package com.garritia.garritia_app.ui.choose_cat;


public final class ChooseCatMembersInjector {
  public static void injectPresenter(ChooseCatActivity activity, ChooseCatPresenter presenter) {
    activity.presenter = presenter;
  }
}
