/*
 * Presenter contract for the about screen: it binds to an AboutView and loads the about content.
 */
package com.garritia.garritia_app.ui.about_app;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface AboutPresenter extends BasePresenter<AboutView> {
    void loadAbout();
}
