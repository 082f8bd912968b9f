package com.garritia.garritia_app.ui.auth_post;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.AdItem;

public interface AuthPostView extends BaseView {
    void navigateToAuth();

    /**
     * Delivers the ad together with its bookmarked state once authorization succeeds.
     */
    void onAuthSucceeded(AdItem adItem, boolean bookmarked);

    void showError(String message);

    void showLoading(boolean isLoading);
}
