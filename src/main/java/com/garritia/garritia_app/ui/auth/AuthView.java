package com.garritia.garritia_app.ui.auth;

import com.garritia.garritia_app.mvp.BaseView;

public interface AuthView extends BaseView {
    void hideLoading();

    /**
     * Passes back the phone and code, and whether the user may see contact numbers.
     */
    void onLoginSuccess(String phoneNumber, String password, boolean accessContact);

    void showActivationError(String error);

    void showActivationForm();

    void showLoginForm();
}
