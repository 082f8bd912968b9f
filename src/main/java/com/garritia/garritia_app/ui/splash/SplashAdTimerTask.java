/*
 * When the timer fires, calls showAd(null) on the splash view, from the java.util.Timer background
 * thread rather than the UI thread.
 */
package com.garritia.garritia_app.ui.splash;

import java.util.TimerTask;

public final class SplashAdTimerTask extends TimerTask {
    final SplashPresenterImpl screen;

    public SplashAdTimerTask(SplashPresenterImpl splashPresenterImpl) {
        this.screen = splashPresenterImpl;
    }

    @Override
    public void run() {
        SplashPresenterImpl.getView(screen).showAd(null);
    }
}
