/*
 * Hands a BookmarkPresenter to a BookmarkActivity by writing it straight into the activity's
 * presenter field.
 */
package com.garritia.garritia_app.ui.bookmark;

public final class BookmarkActivityMembersInjector {
    public static void injectPresenter(BookmarkActivity instance, BookmarkPresenter presenter) {
        instance.presenter = presenter;
    }
}
