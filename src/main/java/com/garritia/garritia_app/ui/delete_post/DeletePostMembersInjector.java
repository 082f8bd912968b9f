package com.garritia.garritia_app.ui.delete_post;

import c.a_2;

/**
 * Sets the presenter field directly.
 */
public final class DeletePostMembersInjector implements a_2<DeletePostActivity> {
  public static void injectPresenter(DeletePostActivity activity, DeletePostPresenter presenter) {
    // The presenter field must stay non-private so this package can assign it.
    activity.presenter = presenter;
  }
}
