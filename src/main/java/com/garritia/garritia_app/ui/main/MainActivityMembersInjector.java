/*
 * Puts the given presenter into the main activity's presenter field.
 */
package com.garritia.garritia_app.ui.main;

public final class MainActivityMembersInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
