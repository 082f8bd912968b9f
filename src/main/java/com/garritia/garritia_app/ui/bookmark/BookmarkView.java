/*
 * Bookmark screen callbacks: opening login, toggling loading, showing an ad list response, and
 * showing an error.
 */
package com.garritia.garritia_app.ui.bookmark;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.AdListResponse;

public interface BookmarkView extends BaseView {
    void openLogin();

    void setLoading(boolean isLoading);

    void showAds(AdListResponse ads);

    void showError(String error);
}
