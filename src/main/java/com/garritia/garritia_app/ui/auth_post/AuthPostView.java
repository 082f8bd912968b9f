package com.garritia.garritia_app.ui.auth_post;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.AdItem;

public interface AuthPostView extends BaseView {
    void navigateToAuth();

    /**
     * Delivers the ad, and whether to save the code as the password, once the code is accepted.
     */
    void onAuthSucceeded(AdItem adItem, boolean savePassword);

    void showError(String message);

    void showLoading(boolean isLoading);
}
