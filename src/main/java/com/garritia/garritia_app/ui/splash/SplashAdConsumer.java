/*
 * Receives an AdItem from an RxJava stream, stores it in SessionManager and then hands it to the
 * splash view's showAd.
 */
package com.garritia.garritia_app.ui.splash;

import com.garritia.garritia_app.models.AdItem;
import com.garritia.garritia_app.util.SessionManager;

import io.reactivex.functions.Consumer;

final class SplashAdConsumer implements Consumer<AdItem> {
    final SplashPresenterImpl screen;

    SplashAdConsumer(SplashPresenterImpl splashPresenterImpl) {
        this.screen = splashPresenterImpl;
    }

    @Override
    public final void accept(AdItem ad) {
        // A null item is dropped, so neither the session nor the view changes.
        if (ad != null) {
            SessionManager.setAdItem(ad);
            SplashPresenterImpl.getView(screen).showAd(ad);
        }
    }
}
