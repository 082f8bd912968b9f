/*
 * Splash presenter contract: start, request an ad with a token and ad id, and check login with a
 * token.
 */
package com.garritia.garritia_app.ui.splash;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface SplashPresenter extends BasePresenter<SplashView> {

    void start();

    void requestAd(String token, String adId);

    void checkLogin(String token);
}
