/*
 * Sets a PostActivity's presenter field to the given PostPresenter, replacing any earlier value.
 */
package com.garritia.garritia_app.ui.post;

public final class PostActivityMembersInjector {

    public static void setPresenter(PostActivity postActivity, PostPresenter presenter) {
        postActivity.presenter = presenter;
    }
}
