package com.garritia.garritia_app.mvp;

/**
 * Presenter lifecycle contract, typed by the view it drives.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void destroy();

    void detachView();
}
