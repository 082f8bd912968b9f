/*
 * Puts the given presenter into the guide activity's presenter field.
 */
package com.garritia.garritia_app.ui.guide;

public final class GuideActivityMembersInjector {
  public static void injectPresenter(GuideActivity instance, GuidePresenter presenter) {
    instance.presenter = presenter;
  }
}
