/*
 * Presenter for the ad code check: it verifies a code for an ad id, using the user token.
 */
package com.garritia.garritia_app.ui.auth_post;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface AuthPostPresenter extends BasePresenter<AuthPostView> {
    void verifyCode(String token, String adId, String code);
}
