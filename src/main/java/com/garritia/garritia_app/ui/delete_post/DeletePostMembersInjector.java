/*
 * Writes the given presenter straight into the DeletePostActivity's presenter field, with no
 * checks, so null is stored as is.
 */
package com.garritia.garritia_app.ui.delete_post;


public final class DeletePostMembersInjector {
  public static void injectPresenter(DeletePostActivity activity, DeletePostPresenter presenter) {
    activity.presenter = presenter;
  }
}
