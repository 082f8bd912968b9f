/*
 * Puts the given presenter into the manage-post activity's presenter field.
 */
package com.garritia.garritia_app.ui.manage_post;

public final class ManagePostActivityMembersInjector {
  public static void injectPresenter(ManagePostActivity instance, ManagePostPresenter presenter) {
    instance.presenter = presenter;
  }
}
