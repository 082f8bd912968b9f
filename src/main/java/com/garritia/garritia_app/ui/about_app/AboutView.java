/*
 * Callbacks a presenter uses to push the about text, the loading state and error messages to the
 * screen.
 */
package com.garritia.garritia_app.ui.about_app;

import com.garritia.garritia_app.mvp.BaseView;

public interface AboutView extends BaseView {
    void showAboutText(String text);
    void showLoading(boolean isLoading);
    void showError(String message);
}
