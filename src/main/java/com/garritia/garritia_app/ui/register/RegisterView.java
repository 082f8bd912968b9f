package com.garritia.garritia_app.ui.register;

import com.garritia.garritia_app.mvp.BaseView;

/**
 * Screen operations the registration presenter drives, including loading and which form shows.
 */
public interface RegisterView extends BaseView {
    void showActivationForm();

    void hideLoading();

    void onLoginSuccess(String phoneNumber, String password, boolean accessContact);

    void showError(String message);

    void showLoginForm();
}
