package com.garritia.garritia_app.mvp;

/**
 * Presenter lifecycle contract, typed by the view it drives.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    // Presenters that keep requests clear them here; the others keep these empty.
    default void destroy() {
    }

    default void detachView() {
    }
}
