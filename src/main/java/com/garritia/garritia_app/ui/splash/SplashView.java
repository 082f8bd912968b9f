/*
 * Splash screen callbacks: show an ad (SplashAdTimerTask passes null), go to registration, confirm
 * login, or show an error message.
 */
package com.garritia.garritia_app.ui.splash;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.AdItem;

public interface SplashView extends BaseView {

    void showAd(AdItem adItem);

    void navigateToRegister();

    void onLoginConfirmed();

    void showError(String message);
}
