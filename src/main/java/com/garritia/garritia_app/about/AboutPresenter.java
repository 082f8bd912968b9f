package com.garritia.garritia_app.about;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter contract for the about screen, bound to an AboutView.
 */
public interface AboutPresenter extends BasePresenter<AboutView> {
}
