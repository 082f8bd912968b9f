package com.garritia.garritia_app.ui.auth;

import com.garritia.garritia_app.mvp.BaseView;

public interface AuthView extends BaseView {
    void hideLoading();

    /**
     * Passes back the token and phone, and whether the number is already registered.
     */
    void onLoginSuccess(String token, String phone, boolean isRegistered);

    void showActivationError(String error);

    void showActivationForm();

    void showLoginForm();
}
