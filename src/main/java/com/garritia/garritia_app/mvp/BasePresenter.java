package com.garritia.garritia_app.mvp;

/**
 * Presenter lifecycle contract, typed by the view it drives.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    // Only the fragment presenters have work to do here; the screens' presenters keep these empty.
    default void destroy() {
    }

    default void detachView() {
    }
}
