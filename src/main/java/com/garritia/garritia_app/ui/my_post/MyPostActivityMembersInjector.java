/*
 * Puts the given presenter into the my-post activity's presenter field.
 */
package com.garritia.garritia_app.ui.my_post;

public final class MyPostActivityMembersInjector {
  public static void injectPresenter(MyPostActivity instance, MyPostPresenter presenter) {
    instance.presenter = presenter;
  }
}
