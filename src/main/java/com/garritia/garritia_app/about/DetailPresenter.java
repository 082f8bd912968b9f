package com.garritia.garritia_app.about;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Presenter contract for the about screen, bound to a DetailView.
 */
public interface DetailPresenter extends BasePresenter<DetailView> {
}
