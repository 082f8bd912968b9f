/*
 * Success callback for the bookmark load: it reads the presenter's view field directly, clears the
 * loading state, then shows the ad list response.
 */
package com.garritia.garritia_app.ui.bookmark;

import com.garritia.garritia_app.models.AdListResponse;

import io.reactivex.functions.Consumer;

final class BookmarkSuccessHandler implements Consumer<AdListResponse> {
    final BookmarkPresenterImpl presenter;

    BookmarkSuccessHandler(BookmarkPresenterImpl bookmarkPresenterImpl) {
        this.presenter = bookmarkPresenterImpl;
    }

    @Override
    public final void accept(AdListResponse it) {
        this.presenter.view.setLoading(false);
        // A null response only stops the loading state, and the view is not asked to show any ads.
        if (it != null) {
            this.presenter.view.showAds(it);
        }
    }
}
