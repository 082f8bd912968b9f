/*
 * Sign-in presenter: it requests a code for a phone, logs in with phone, code and token, and
 * re-edits the phone.
 */
package com.garritia.garritia_app.ui.auth;

import com.garritia.garritia_app.mvp.BasePresenter;

public interface AuthContract extends BasePresenter<AuthView> {
    void requestCode(String phone);

    void login(String phone, String code, String token);

    void editPhoneNumber();
}
