/*
 * Presenter contract for the bookmarks screen: it loads the saved ads for a user token.
 */
package com.garritia.garritia_app.ui.bookmark;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface BookmarkPresenter extends BasePresenter<BookmarkView> {
    void loadBookmarks(String token);
}
