package com.garritia.garritia_app.ui.register;

import com.garritia.garritia_app.mvp.BasePresenter;

/**
 * Registration presenter: it requests the code, registers and goes back to the number.
 */
public interface RegisterPresenter extends BasePresenter<RegisterView> {
    void requestCode(String phone);

    void register(String phone, String code, String fcmToken);

    void editPhoneNumber();
}
